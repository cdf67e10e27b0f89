package app.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di.BaseFragment
import app.di2.Resource

/**
 * Follows a request with one action per state: [doLoading] while it runs, [doSuccess] with its
 * data, [doUnAuthorized] when the access key expired. A failure shows its message and hands
 * [doValidationError] the last data that succeeded, so the screen goes back to it.
 */
fun <T> BaseFragment.template(
    liveData: LiveData<Resource<T>>,
    doLoading: () -> Unit,
    doSuccess: (T?) -> Unit,
    doUnAuthorized: () -> Unit,
    doValidationError: (T?) -> Unit
) {
    var lastData: T? = null
    liveData.observe(if (view != null) viewLifecycleOwner else this, Observer { resource ->
        when (resource) {
            is Resource.Loading -> doLoading()
            is Resource.Success -> {
                lastData = resource.data
                doSuccess(resource.data)
            }
            is Resource.KeyExpired -> doUnAuthorized()
            is Resource.Error -> {
                showCloseAlert(resource.message)
                doValidationError(lastData)
            }
            null -> {}
        }
    })
}
