/*
 * Callback on a Unit signal that sets the profile fragment's fields to disabled.
 */
package account

class DismissLoadingHandler(private val fragment: MyProfileFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.setFieldsEnabled(false)
    }
}
