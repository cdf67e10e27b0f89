package app.focus

import android.view.View
import android.widget.EditText
import io.reactivex.android.MainThreadDisposable
import app.core.rx.SingleValueSource
import io.reactivex.Observer

/**
 * An Observable that emits a boolean value every time the focus of an [EditText] is changed.
 * [currentValue] is the focus state at the time of the call.
 */
class EditTextFocusObservable(private val view: EditText) : SingleValueSource<Boolean>() {

    override fun currentValue(): Boolean
        = view.hasFocus()

    override fun prepareSubscription(observer: Observer<in Boolean>) {
        val listener = FocusListener(view, observer)
        // The observer receives its disposable before the listener is attached, so it can dispose
        // before any focus change is delivered.
        observer.onSubscribe(listener)
        // Assigning replaces any focus listener already on the view, so only the latest subscriber
        // receives changes.
        view.onFocusChangeListener = listener
    }

    /**
     * Focus listener that passes focus changes to the observer until it is disposed.
     */
    class FocusListener(
        private val view: View,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Changes arriving after disposal but before onDispose has cleared the listener are
            // dropped here.
            if (!isDisposed) observer.onNext(hasFocus)
        }

        override fun onDispose() {
            view.onFocusChangeListener = null
        }

    }
}
