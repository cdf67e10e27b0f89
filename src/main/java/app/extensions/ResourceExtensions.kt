package app.extensions

import androidx.lifecycle.LiveData
import app.di.BaseFragment
import app.di2.Resource
import app.util.CodeWordDecoder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.blocks.LoadingLayout

/** Follows [liveData] in the screen's loading layout; a success goes to [body]. */
fun <T> BaseFragment.observeResource(liveData: LiveData<Resource<T>>, body: (T) -> Unit) =
    CodeWordDecoder.observe(this, liveData, body)

/** Follows a one-off request in [liveData] with a progress dialog; a success goes to [body]. */
fun <T> BaseFragment.observeResourceEvent(liveData: LiveData<Resource<T>>, body: (T) -> Unit) =
    CodeWordDecoder.observeResult(this, liveData, body)

/**
 * Follows [liveData] in the loading layout [layoutId] of this screen's view, so each section loads
 * and fails on its own; an error with an action offers it as retry.
 */
fun <T> BaseFragment.observeOnView(liveData: LiveData<Resource<T>>, layoutId: Int, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { state ->
        val layout = view?.findViewById<LoadingLayout>(layoutId) ?: return@observe
        @Suppress("UNCHECKED_CAST")
        when (state) {
            is Resource.Loading -> {
                layout.hideContent()
                layout.loadingView.setLoadingVisible(true)
            }
            is Resource.Success -> {
                layout.showContent()
                body(state.data as T)
            }
            is Resource.Error -> {
                layout.hideContent()
                layout.loadingView.apply {
                    setLoadingVisible(false)
                    setMessage(state.message)
                    val action = state.action
                    setActionVisible(action != null)
                    if (action != null) {
                        setActionText(getString(R.string.retry))
                        actionButton.setOnClickListener { action() }
                    }
                }
            }
            is Resource.KeyExpired -> showActivityMessage(state.message) { state.action?.invoke() }
            null -> Unit
        }
    }
}
