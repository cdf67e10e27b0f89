package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.blocks.LoadingLayout

/**
 * The view binding of `renew_iptv` (the Android build generates view bindings; this build does
 * not): the views that the renewal screen reads.
 */
class RenewIptvBinding(val root: LoadingLayout) {
    val mainLL: LoadingLayout = root
    val nextButton: MaterialButton = root.findViewById(R.id.nextButton)
    val basketButton: MaterialButton = root.findViewById(R.id.basketButton)
    val proceedButton: MaterialButton = root.findViewById(R.id.proceedButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RenewIptvBinding {
            val root = inflater.inflate(R.layout.renew_iptv, parent, false) as LoadingLayout
            if (attachToParent) parent?.addView(root)
            return RenewIptvBinding(root)
        }
    }
}
