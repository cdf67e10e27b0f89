package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import app.di.BaseFragment
import app.di2.Resource
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.util.OneSignalIdsSubscriptionObserver
import com.onesignal.OneSignal
import helper.ObserverRegistry
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Helpers the app calls under this name.
 */
object CodeWordDecoder {

    /**
     * The OneSignal player id: at once when the device has one, else when OneSignal reports it.
     */
    @JvmStatic
    fun oneSignalIdsObservable(): Single<String> = Observable.create<String> { emitter ->
        val userId = OneSignal.getDeviceState()?.userId
        if (userId != null) {
            emitter.onNext(userId)
            emitter.onComplete()
        } else {
            val observer = OneSignalIdsSubscriptionObserver(emitter)
            ObserverRegistry.subscriptionObserver = observer
            OneSignal.addSubscriptionObserver(observer)
        }
    }.firstOrError()

    /**
     * Shows the states of [liveData] in the fragment's loading layout and hands the data of a
     * success to [body]; an error with an action offers it as retry. Called before the view exists
     * (from onCreate), it follows each view the fragment creates, so a view made again (back from
     * another screen) shows the latest state too.
     */
    @JvmStatic
    fun <T> observe(fragment: BaseFragment, liveData: LiveData<Resource<T>>, body: (T) -> Unit) {
        if (fragment.view == null) {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner -> if (owner != null) observe(fragment, liveData, body) }
            return
        }
        liveData.observe(fragment.viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            when (state) {
                is Resource.Loading -> fragment.showLoading()
                is Resource.Success -> {
                    fragment.hideLoading()
                    body(state.data as T)
                }
                is Resource.Error -> {
                    val action = state.action
                    if (action == null) {
                        fragment.showLoadingMessage(state.message)
                    } else {
                        fragment.showLoadingRetry(state.message, fragment.getString(R.string.retry), action)
                    }
                }
                is Resource.KeyExpired -> fragment.showActivityMessage(state.message) { state.action?.invoke() }
                null -> Unit
            }
        }
    }

    /**
     * Shows the states of [liveData] with the fragment's progress dialog; a success goes to
     * [body], an error to a snackbar.
     */
    @JvmStatic
    fun <T> observeResult(fragment: BaseFragment, liveData: LiveData<Resource<T>>, body: (T) -> Unit) {
        liveData.observe(fragment.viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            when (state) {
                is Resource.Loading -> fragment.showProgressDialog(fragment.getString(R.string.loading_))
                is Resource.Success -> {
                    fragment.dismissProgressDialog()
                    body(state.data as T)
                }
                is Resource.Error -> {
                    fragment.dismissProgressDialog()
                    fragment.showSnackbar(state.message)
                }
                is Resource.KeyExpired -> {
                    fragment.dismissProgressDialog()
                    fragment.showActivityMessage(state.message) { state.action?.invoke() }
                }
                null -> Unit
            }
        }
    }

    /** Opens the dialer with the support number. */
    @JvmStatic
    fun call(fragment: BaseFragment) {
        util.IntentLauncher.dial(fragment, fragment.getString(R.string.whatsapp_number))
    }

    /** Hides the soft keyboard of the fragment's view. */
    @JvmStatic
    fun hideKeyboard(fragment: BaseFragment) {
        val view = fragment.view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
