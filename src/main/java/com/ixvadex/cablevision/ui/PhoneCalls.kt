package com.ixvadex.cablevision.ui

import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.di.BaseFragment
import app.dialog.phone.PhoneChooserListener
import com.ixvadex.cablevision.R

/** The number in the dialable form the dialer takes: digits and a leading plus only. */
fun formatPhoneNumber(number: String): String = PhoneNumberUtils.normalizeNumber(number)

/**
 * Opens the dialer with [number]; with [withChooser], through a chooser titled [chooserTitle].
 */
fun Fragment.callNumber(number: String, withChooser: Boolean, chooserTitle: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    startActivity(if (withChooser) Intent.createChooser(intent, chooserTitle) else intent)
}

/** Offers [phones] in a list; the tapped one is dialled. */
fun BaseFragment.dialList(phones: List<String>) {
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.call)
        .setItems(phones.toTypedArray(), PhoneChooserListener(this, phones, false, ""))
        .show()
}
