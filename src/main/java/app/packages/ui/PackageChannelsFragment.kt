/*
 * Bottom-sheet fragment that shows a package's channel lineup in a web view. The optional package
 * id from the arguments becomes the pack query parameter, and the web view's scroll offset is
 * mirrored into scrollY. The dialog gets a show listener that expands it to full height.
 */
package app.packages.ui

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.di.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.webview.ScrollAwareWebView

class PackageChannelsFragment : BottomSheetDialogFragment() {

    /**
     * Last vertical scroll offset of the web view, written by ScrollPositionListener.
     */
    var scrollY : Int = 0

    /**
     * Read on first use; requireArguments throws if the fragment has no arguments, while a missing
     * key gives null.
     */
    private val packageId by lazy { requireArguments().getString(TAG_PACKAGE_ID) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ScrollAwareWebView>(R.id.channelsWebView).onScrollChangedCallback = ScrollPositionListener(this)
        val builder = Uri.parse("https://channels.example/Channels_line_up/listPluschannels").buildUpon()
        // With a null id the URL is loaded without any pack parameter.
        packageId?.let { builder.appendQueryParameter("pack", it) }
        val uri = builder.build()
        requireView().findViewById<ScrollAwareWebView>(R.id.channelsWebView).loadUrl(uri.toString())
        requireView().findViewById<ImageButton>(R.id.close).setOnClickListener(ViewClickDispatcher(14, this))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_package_channels, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    companion object {
        const val TAG_PACKAGE_ID =
            "com.ixvadex.cablevision.features.packages.PackageChannelsFragment__package_id"
    }

}
