package com.ixvadex.cablevision.notification

import android.os.Parcelable

interface NotificationData : Parcelable {
    fun getTitle(): String?
    fun getMessage(): String?
    fun getImage(): String?
    /**
     * Width and height are nullable, so a notification may carry no image size.
     */
    fun getImageWidth(): Double?
    fun getImageHeight(): Double?
}
