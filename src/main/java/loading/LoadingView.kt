/*
 * Stacks a progress bar, an error icon, a message and an action button vertically and centers
 * them. Each setter changes one child, and only setLoadingVisible(true) touches several at once.
 * So an error state set before loading was turned on has to be set again afterwards.
 */
package loading

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The view a LoadingLayout shows instead of its content: a progress indicator, or an error icon
 * with a message and an action button.
 */
class LoadingView(context: Context) : LinearLayout(context) {

    private val progressBar = ProgressBar(context)
    private val icon = ImageView(context)
    private val messageText = TextView(context)
    @JvmField val actionButton = Button(context)
    @JvmField var actionClickListener: View.OnClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        icon.setImageResource(android.R.drawable.stat_notify_error)
        messageText.gravity = Gravity.CENTER
        addView(progressBar)
        addView(icon)
        addView(messageText)
        addView(actionButton)
        // The icon and button start hidden, while the progress bar keeps its default visibility,
        // so a new view shows only the spinner.
        setIconVisible(false)
        setActionVisible(false)
    }

    fun setLoadingVisible(visible: Boolean) {
        // Turning loading off does not bring back the icon, message or button.
        progressBar.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            messageText.text = ""
            setIconVisible(false)
            setActionVisible(false)
        }
    }

    fun setMessage(message: String?) {
        messageText.text = message
    }

    fun setIconVisible(visible: Boolean) {
        icon.visibility = if (visible) VISIBLE else GONE
    }

    fun setActionVisible(visible: Boolean) {
        actionButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setActionText(text: String?) {
        actionButton.text = text
    }
}
