package com.ixvadex.cablevision.notification

import android.os.Parcelable

interface NotificationData : Parcelable {
    fun getTitle(): String
    fun getBody(): String
    fun getUrl(): String
    /**
     * Latitude and longitude are nullable, so a notification may carry no location.
     */
    fun getLatitude(): Double?
    fun getLongitude(): Double?
}
