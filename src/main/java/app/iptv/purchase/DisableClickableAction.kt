/*
 * Makes the renew screen's proceed button unclickable; a null binding makes it a no-op.
 */
package app.iptv.purchase

class DisableClickableAction(private val fragment: RenewIptvFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewBinding?.proceedButton?.isClickable = false
    }
}
