/*
 * Turns an EditText's text into an RxJava source. currentValue returns the present text for the
 * SingleValueSource base. Each subscriber gets its own TextWatcher, which emits every change until
 * it is disposed, when it unregisters itself.
 */
package text.observable

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.core.rx.SingleValueSource
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class EditTextTextObservable(editText: EditText) : SingleValueSource<CharSequence?>() {

    private val view: TextView = editText

    override fun currentValue(): CharSequence {
        return view.text
    }

    override fun prepareSubscription(observer: Observer<in CharSequence?>) {
        val listener = TextWatcherObserver(view, observer)
        // onSubscribe runs before the watcher is attached, so the observer holds the disposable
        // before any text change can reach it.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    class TextWatcherObserver(
        private val view: TextView, private val observer: Observer<in CharSequence?>
    ) : MainThreadDisposable(), TextWatcher {

        /**
         * MainThreadDisposable runs this on the main thread, which keeps removal on the view's
         * thread.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Drops changes that arrive after disposal but before the watcher has been removed.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }
}
