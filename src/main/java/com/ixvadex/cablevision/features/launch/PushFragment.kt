/*
 * Shows a single push notification on its own screen, using the notification data passed in the
 * fragment arguments. Title, optional image and message are filled once the activity exists, and
 * two buttons either close the host activity or open the main app first.
 */
package com.ixvadex.cablevision.features.launch

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import app.push.PushFragmentArgs
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_push.*
import com.ixvadex.cablevision.ui.imageUrl
import com.ixvadex.cablevision.ui.startActivity

class PushFragment : BaseFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_push, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// arguments!! throws if the fragment was started without a bundle, so this screen must
		// always be opened with PushFragmentArgs.
		val data = PushFragmentArgs.fromBundle(arguments!!).notificationData
		appCompatDelegate?.setTitle(data.getTitle())

		// With no image URL the view is removed from layout entirely, so the message moves up;
		// otherwise it loads at the width and height the notification gives.
		if (data.getImage() == null) {
			image.visibility = View.GONE
		} else {
			image.imageUrl(
				imageUrl = data.getImage()!!,
				width = data.getImageWidth(),
				height = data.getImageHeight()
			)
		}

		message.text = data.getMessage()
		// Without this movement method, links in the message text would render but not respond to
		// taps.
		message.movementMethod = LinkMovementMethod.getInstance()

		closeButton.setOnClickListener {
			activity?.finish()
		}

		goToAppButton.setOnClickListener {
			// RootActivity is started before this one finishes, so Back does not return to the
			// notification.
			activity?.startActivity<RootActivity>()
			activity?.finish()
		}
	}
}
