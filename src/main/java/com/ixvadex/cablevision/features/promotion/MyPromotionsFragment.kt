/*
 * Wires the OSN stream button to navigate to the registration destination through runIfFrom with
 * myPromotionsFragment. Once the screen is ready it sets the toolbar title and the up arrow.
 */
package com.ixvadex.cablevision.features.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.di.BaseFragment
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_my_promotions.*

/** The subscriber's promotions; the OSN streaming offer opens its registration form. */
class MyPromotionsFragment : BaseFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_my_promotions, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		osnStreamButton.setOnClickListener {
			findNavController().runIfFrom(R.id.myPromotionsFragment) {
				// ActionOnlyNavDirections carries just the action id, so the destination receives
				// an empty argument bundle.
				navigate(ActionOnlyNavDirections(R.id.action_myPromotionsFragment_to_osnStreamFragment))
			}
		}
	}

	override fun onScreenReady() {
		appCompatDelegate?.setTitle(R.string.my_promotions)
		appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
	}
}
