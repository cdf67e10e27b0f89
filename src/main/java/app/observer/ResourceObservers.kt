package app.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di.BaseFragment
import app.di2.Resource
import com.ixvadex.cablevision.R

/**
 * Follows a request's [Resource] for the screen's view: a progress dialog while loading, an alert
 * (with retry when the error carries one) on error, the activity's login dialog when the access
 * key expired, and on success the content of the screen's loading layout (if it has one) shown and
 * [body] with the data. Called before the view exists (from onCreate), it follows the fragment's
 * own lifecycle.
 */
fun <T> BaseFragment.observe(liveData: LiveData<Resource<T>>, body: (T) -> Unit) {
    liveData.observe(if (view != null) viewLifecycleOwner else this, Observer { resource ->
        when (resource) {
            is Resource.Loading -> showProgressDialog(getString(R.string.loading_))
            is Resource.Error -> {
                dismissProgressDialog()
                val retry = resource.action
                if (retry != null) showAlert(resource.message, getString(R.string.retry), retry)
                else showCloseAlert(resource.message)
            }
            is Resource.KeyExpired -> {
                dismissProgressDialog()
                showActivityMessage(resource.message) { resource.action?.invoke() }
            }
            is Resource.Success -> {
                dismissProgressDialog()
                hideLoading()
                @Suppress("UNCHECKED_CAST")
                body(resource.data as T)
            }
            null -> {}
        }
    })
}
