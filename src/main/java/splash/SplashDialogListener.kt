package splash

import android.content.DialogInterface
import com.ixvadex.cablevision.features.launch.SplashFragment

/**
 * The splash's error dialogs: cancelling the network error's dialog (kind 0) or Quit on the
 * profile check's message (kind 2) closes the app.
 */
class SplashDialogListener(private val fragment: SplashFragment, private val kind: Int) :
    DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    override fun onCancel(dialog: DialogInterface?) {
        fragment.activity?.finish()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.finish()
    }
}
