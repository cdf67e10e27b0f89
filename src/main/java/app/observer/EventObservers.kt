package app.observer

import androidx.lifecycle.LiveData
import app.di.BaseFragment
import app.di2.Resource
import app.extensions.observeOnView

/**
 * Follows a one-shot request ([app.di2.SingleLiveEvent]) the way [observe] follows a request: the
 * event fires once, so a recreated view does not repeat it.
 */
fun <T> BaseFragment.observeEvent(liveData: LiveData<Resource<T>>, body: (T) -> Unit) {
    observe(liveData, body)
}

/**
 * Like [observe], but in the loading layout [loadingViewId] of the screen (the fuller
 * [app.extensions.observeOnView]) instead of a progress dialog.
 */
fun <T> BaseFragment.observeLoading(liveData: LiveData<Resource<T>>, loadingViewId: Int, body: (T) -> Unit) =
    observeOnView(liveData, loadingViewId, body)
