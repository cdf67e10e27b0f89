/*
 * Reads username, password and alias from the form, then bundles them with the fragment's
 * packages, duration, options and receivers into form params. It clears the buy use case and runs
 * it as a live task. The two branches build the same params and differ only in which live data
 * gets the outcome.
 */
package app.iptv.purchase

import android.view.View
import app.di.LiveUseCaseTask
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import com.ixvadex.cablevision.ui.blocks.LoadingLayout
import app.text.TextInputUtils
import app.basket.data.UpdateFormUseCase

/**
 * Sends the new IPTV account form. The result goes to the options live data while the main
 * layout is shown, otherwise to the receivers live data.
 */
class SubmitNewIptvAccountAction(
    val fragment: BuyNewIPTVAccountFragment
) : () -> Unit {

    override fun invoke() {
        val host = fragment
        val initialState = BuyNewIPTVAccountFragment.INITIAL_STATE
        // The layout's visibility at the time of the tap decides the branch. A free offer hides
        // this layout, so the result then goes to the receivers live data.
        val mainLL = host.findCachedViewById(R.id.mainLL) as LoadingLayout
        if (mainLL.visibility == View.VISIBLE) {
            val viewModel = host.cvViewModel
            // The three fields are read in the same order in both branches and passed to the
            // params in that order.
            val username = TextInputUtils.requireText(
                host.findCachedViewById(R.id.usernameLayout) as TextInputLayout
            )
            val password = TextInputUtils.requireText(
                host.findCachedViewById(R.id.passwordLayout) as TextInputLayout
            )
            val alias = TextInputUtils.requireText(
                host.findCachedViewById(R.id.nickNameLayout) as TextInputLayout
            )
            // Packages are always requested with -1, never with a request id.
            UpdateFormUseCase.UpdateFormParams(
                username,
                password,
                alias,
                host.getPackages(-1L),
                host.getSelectedDurationId(),
                host.getOptions(),
                host.getReceivers()
            ).let {
                // Clearing runs before the new task is built, so leftover state from an earlier
                // submission is dropped first.
                viewModel.buyUseCase.clear()
                // The task runs the use case with these params and publishes to optionsLiveData,
                // using the view model's exception factory.
                LiveUseCaseTask(
                    viewModel.buyUseCase,
                    it,
                    viewModel.optionsLiveData,
                    viewModel.exceptionFactory,
                    null
                )
            }.execute()
        } else {
            val viewModel = host.cvViewModel
            val username = TextInputUtils.requireText(
                host.findCachedViewById(R.id.usernameLayout) as TextInputLayout
            )
            val password = TextInputUtils.requireText(
                host.findCachedViewById(R.id.passwordLayout) as TextInputLayout
            )
            val alias = TextInputUtils.requireText(
                host.findCachedViewById(R.id.nickNameLayout) as TextInputLayout
            )
            UpdateFormUseCase.UpdateFormParams(
                username,
                password,
                alias,
                host.getPackages(-1L),
                host.getSelectedDurationId(),
                host.getOptions(),
                host.getReceivers()
            ).let {
                // As in the other branch, the use case is cleared before a task is built that
                // publishes to receiversLiveData.
                viewModel.buyUseCase.clear()
                LiveUseCaseTask(
                    viewModel.buyUseCase,
                    it,
                    viewModel.receiversLiveData,
                    viewModel.exceptionFactory,
                    null
                )
            }.execute()
        }
    }
}
