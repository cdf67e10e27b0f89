/*
 * Reads the item argument through InboxDetailsFragmentArgs and fills the image, title and body
 * from it.
 */
package com.ixvadex.cablevision.features.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.di.BaseFragment
import app.inbox.InboxDetailsFragmentArgs
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_inbox_details.*

/** One inbox message (the "item" argument): its image, title and full text. */
class InboxDetailsFragment : BaseFragment() {

	// Parsed on first use, in onActivityCreated; requireArguments throws if the fragment got no
	// arguments.
	private val args by lazy { InboxDetailsFragmentArgs.fromBundle(requireArguments()) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_inbox_details, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		val item = args.item
		// The image is hidden when the item has none, and setImageURI is still called, with that
		// null.
		image.isVisible = item.image != null
		image.setImageURI(item.image)
		titleText.text = item.title
		bodyText.text = item.description
	}

	override fun onScreenReady() {
		appCompatDelegate?.setTitle(R.string.inbox)
	}
}
