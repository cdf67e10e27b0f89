/*
 * Function object whose invoke calls renewIptv again with the stored duration and packages.
 */
package app.iptv.purchase

class RetryRenewAction(private val viewModel: RenewIptvViewModel, private val packages: List<Long>, private val selectedDurationId: Long?)  : ()->Unit{
    override fun invoke() {
        viewModel.renewIptv(selectedDurationId,packages)
    }

}
