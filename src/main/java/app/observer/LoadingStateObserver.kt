package app.observer

import android.view.View
import androidx.lifecycle.Observer
import app.di.BaseFragment
import app.di2.Resource
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.blocks.LoadingLayout

/**
 * Shows a request's states in the screen's own [loadingLayout]: the indicator while it runs, the
 * content once it succeeded, the message (with retry when the error carries one) when it failed,
 * and the activity's login dialog when the access key expired.
 */
class LoadingStateObserver(private val loadingLayout: LoadingLayout, private val fragment: BaseFragment) :
    Observer<Resource<*>> {

    override fun onChanged(state: Resource<*>?) {
        when (state) {
            is Resource.Loading -> {
                loadingLayout.hideContent()
                loadingLayout.loadingView.setLoadingVisible(true)
            }
            is Resource.Success -> loadingLayout.showContent()
            is Resource.Error -> {
                loadingLayout.hideContent()
                loadingLayout.loadingView.apply {
                    setLoadingVisible(false)
                    setMessage(state.message)
                    val retry = state.action
                    setIconVisible(retry != null)
                    setActionVisible(retry != null)
                    if (retry != null) {
                        setActionText(fragment.getString(R.string.retry))
                        val retryListener = View.OnClickListener { retry() }
                        actionClickListener = retryListener
                        actionButton.setOnClickListener(retryListener)
                    }
                }
            }
            is Resource.KeyExpired -> fragment.showActivityMessage(state.message) { state.action?.invoke() }
            null -> {}
        }
    }
}
