/*
 * Singleton CharSequence callback whose invoke does nothing, discarding any text.
 */
package app.authentication.flow

object CharSequenceIgnoreLambda: Function1<CharSequence, Unit> {
    override fun invoke(seq: CharSequence) {
    }
}
