/*
 * Retry callback that reruns fetchDistributors on the given view model.
 */
package distributors

internal class FetchRetryAction(private val viewModel: DistributorsViewModel) : () -> Unit {

    override fun invoke() = viewModel.fetchDistributors()
}
