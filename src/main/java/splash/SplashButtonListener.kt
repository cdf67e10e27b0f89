package splash

import android.content.DialogInterface
import com.ixvadex.cablevision.features.launch.SplashFragment

/**
 * The splash's error dialogs: Login on the network error (kind 0) and OK on the profile check's
 * message (kind 2) go to the login screen.
 */
class SplashButtonListener(private val fragment: SplashFragment, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.navigateWithTransition()
    }
}
