package com.ixvadex.cablevision.features.cards

import android.os.Bundle
import app.di.BaseActivity
import com.ixvadex.cablevision.R

/** Hosts the saved cards screen under a toolbar with an up button. */
class ManageMyCardsActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		inflateLayout(R.layout.activity_manage_my_cards, R.layout.toolbar_default, false, true)
		supportActionBar?.setTitle(R.string.manage_my_cards)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}
}
