package app.observer

import androidx.lifecycle.LiveData
import app.di.BaseFragment
import android.view.View
import app.di2.Resource
import com.ixvadex.cablevision.R

/**
 * Follows a one-shot request ([app.di2.SingleLiveEvent]) the way [observe] follows a request: the
 * event fires once, so a recreated view does not repeat it.
 */
fun <T> BaseFragment.observeEvent(liveData: LiveData<Resource<T>>, body: (T) -> Unit) {
    observe(liveData, body)
}

/**
 * Like [observe], but while loading shows the view [loadingViewId] of the screen instead of a
 * progress dialog.
 */
fun <T> BaseFragment.observeLoading(liveData: LiveData<Resource<T>>, loadingViewId: Int, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { resource ->
        view?.findViewById<View>(loadingViewId)?.visibility =
            if (resource is Resource.Loading) View.VISIBLE else View.GONE
        when (resource) {
            is Resource.Loading -> {}
            is Resource.Success -> @Suppress("UNCHECKED_CAST") body(resource.data as T)
            is Resource.Error -> {
                val retry = resource.action
                if (retry != null) showAlert(resource.message, getString(R.string.retry), retry)
                else showCloseAlert(resource.message)
            }
            is Resource.KeyExpired -> showActivityMessage(resource.message) { resource.action?.invoke() }
            null -> {}
        }
    }
}
