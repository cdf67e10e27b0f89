/*
 * Carries a notification's title, message, image link and optional image size, and makes it
 * Parcelable so it can travel in a Bundle, as NotificationOpenedHandler does for the push screen.
 * writeToParcel and the Parcel constructor must keep the same field order: three strings, then two
 * boxed doubles.
 */
package app.notification

import android.os.Parcel
import android.os.Parcelable
import com.ixvadex.cablevision.notification.NotificationData

data class NotificationDataImpl(private val title: String?,
                                private val message: String?,
                                private val image: String?,
                                private val imageWidth: Double?,
                                private val imageHeight: Double?) : NotificationData {
    override fun getMessage() = message
    override fun getTitle() = this.title
    override fun getImage() = image
    override fun getImageHeight() = imageHeight
    override fun getImageWidth() = imageWidth

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(image)
        // writeValue stores a type tag, so a null size stays null, which writeDouble could not
        // express.
        parcel.writeValue(imageWidth)
        parcel.writeValue(imageHeight)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationDataImpl> {
        override fun createFromParcel(parcel: Parcel): NotificationDataImpl {
            return NotificationDataImpl(parcel)
        }

        override fun newArray(size: Int): Array<NotificationDataImpl?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in write order; readValue returns null for a written null, so absent sizes survive the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?)
}
