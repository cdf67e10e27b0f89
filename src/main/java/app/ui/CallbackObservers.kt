package app.ui

import androidx.lifecycle.LiveData
import app.di.BaseFragment
import app.di2.Resource
import app.observer.template

/**
 * Follows a request with one callback per state, in the order the screens pass them: [onLoading]
 * while it runs, [onError] after its message is shown, [onUnauthorized] when the access key
 * expired, and [onSuccess] with the data.
 */
fun <T> BaseFragment.observeWithCallbacks(
    liveData: LiveData<Resource<T>>,
    onLoading: () -> Unit,
    onError: () -> Unit,
    onUnauthorized: () -> Unit,
    onSuccess: (T) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    template(liveData, onLoading, { data -> onSuccess(data as T) }, onUnauthorized, { onError() })
}
