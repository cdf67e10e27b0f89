package logging

import android.util.Log

/** Debug log of the addresses a web page loads. */
object WebLogger {
    fun log(message: String) {
        Log.d("WebView", message)
    }
}
