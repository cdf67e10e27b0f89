package app.lang

import java.io.Serializable

/**
 * Base class for Kotlin lambdas.
 *
 */
public abstract class Lambda<out R>(
    // number of arguments expected by the lambda function
    public override val arity: Int
) : Arity<@UnsafeVariance R>, Serializable {

    /**
     * The text form is delegated to Reflection, so every lambda prints in the same way.
     */
    public override fun toString(): String = Reflection.renderLambdaToString(this)
}
