/*
 * Fills an AboutUsFragment's screen from one AboutUsDTO: the title goes to the toolbar, the image
 * URI to the top image, and the HTML description to the text view. Five social buttons each go
 * through bindUrl, which shows a button only when it has a url and routes its click to the
 * fragment's openLink. Every step calls requireView, so the binder may only run while the fragment
 * has a view.
 */
package app.aboutus

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.dto.AboutUsDTO
import app.text.fromHtml
import app.util.openLink
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.aboutus.AboutUsFragment

/**
 * Binds [AboutUsDTO] to the view.
 */
internal class AboutUsBinder(private val fragment: AboutUsFragment) : (AboutUsDTO) -> Unit {

    /**
     * run makes toolbar, requireView and openLink resolve on the fragment, and the binder returns
     * Unit.
     */
    override fun invoke(data: AboutUsDTO) = fragment.run {
        // The toolbar is nullable, so the title is set only when a toolbar exists.
        toolbar?.title = data.title

        requireView().findViewById<SimpleDraweeView>(R.id.topImage)!!.setImageURI(data.image)

        requireView().findViewById<TextView>(R.id.text)!!.text = data.description.fromHtml()


        requireView().findViewById<ImageButton>(R.id.fb)!!.bindUrl(data.facebookUrl) { openLink(it) }

        requireView().findViewById<ImageButton>(R.id.linkedIn)!!.bindUrl(data.linkedInUrl) { openLink(it) }

        requireView().findViewById<ImageButton>(R.id.insta)!!.bindUrl(data.instaUrl) { openLink(it) }

        requireView().findViewById<ImageButton>(R.id.twitter)!!.bindUrl(data.twitterUrl) { openLink(it) }

        requireView().findViewById<ImageButton>(R.id.youtube)!!.bindUrl(data.youtubeUrl) { openLink(it) }
    }
}


/**
 * Shows the button only for a non-empty [url]; a click passes the url to [onInvoked].
 */
private fun ImageButton.bindUrl(url: String?, onInvoked: (String) -> Unit) {

    // Both null and "" hide the button.
    if (url.isNullOrEmpty()) {

        // GONE also frees the button's space in the layout.
        visibility = View.GONE
    } else {

        // This restores visibility when a later bind supplies a url for a button hidden before.
        visibility = View.VISIBLE
        // The url is smart-cast to non-null here, so onInvoked always receives a real string.
        setOnClickListener { onInvoked(url) }
    }
}
