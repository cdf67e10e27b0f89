/*
 * Inbox entry that can be passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order: id, title, image, shortDescription, description.
 * Changing one without the other mixes up the fields.
 */
package com.ixvadex.cablevision.data.entity

import android.os.Parcel
import android.os.Parcelable

data class InboxItem(
    val id: Long, val title: String, val image: String?,
    val shortDescription: String?, val description: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InboxItem> {
        override fun createFromParcel(parcel: Parcel): InboxItem {
            // title is always written non-null, so it can be read back with !!. The other three
            // strings may be null.
            return InboxItem(
                parcel.readLong(), parcel.readString()!!,
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InboxItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the entry holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(shortDescription)
        parcel.writeString(description)
    }
}
