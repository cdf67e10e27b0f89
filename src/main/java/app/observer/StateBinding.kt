package app.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di.BaseFragment
import app.di2.Resource
import com.ixvadex.cablevision.R

/**
 * Follows a request that the screen runs again on each change of its form: [onLoading] while it
 * runs, [onError] after its message is shown (with retry when it carries one), [onExpired] after
 * the activity's message when the access key expired, and [onSuccess] with its data.
 */
fun <T> BaseFragment.bindStates(
    liveData: LiveData<Resource<T>>,
    onLoading: () -> Unit,
    onError: () -> Unit,
    onExpired: () -> Unit,
    onSuccess: (T) -> Unit
) {
    liveData.observe(viewLifecycleOwner, Observer { resource ->
        when (resource) {
            is Resource.Loading -> onLoading()
            is Resource.Error -> {
                val retry = resource.action
                if (retry != null) showAlert(resource.message, getString(R.string.retry), retry)
                else showCloseAlert(resource.message)
                onError()
            }
            is Resource.KeyExpired -> {
                showActivityMessage(resource.message) { resource.action?.invoke() }
                onExpired()
            }
            is Resource.Success -> {
                @Suppress("UNCHECKED_CAST")
                onSuccess(resource.data as T)
            }
            null -> {}
        }
    })
}
