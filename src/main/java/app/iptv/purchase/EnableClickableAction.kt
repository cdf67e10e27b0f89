/*
 * Makes the renew screen's proceed button clickable again; a null binding makes it a no-op.
 */
package app.iptv.purchase

class EnableClickableAction(private val fragment: RenewIptvFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewBinding?.proceedButton?.isClickable = true
    }
}
