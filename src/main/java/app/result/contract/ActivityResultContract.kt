package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent used to start an activity for a result.
     *
     * @param context to be used to build the intent.
     * @param input used to create the intent.
     * @return the Intent used to start for the result.
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * @param context to be used to determine if a synchronous result is available.
     * @param input used to determine if a synchronous result is available.
     * @return a result available without starting an activity, or null.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? = null


    /**
     * Converts the returned intent and result code to the output value.
     * @param intent the returned intent; may be `null`.
     * @param resultCode the returned result code.
     * @return the output value.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * A result delivered without starting an activity.
     */
    class SynchronousResult<T>(val value: T)
}
