/*
 * Carries one story's id, two image URLs and two text lines, and lets Android pass it as a Parcel:
 * writeToParcel writes the fields in the same order the Parcel constructor reads them back.
 */
package com.fendavel.shop.data.campaign.model

import android.os.Parcel
import android.os.Parcelable

data class StoryModel(
    val id: Int?,
    val backgroundImageUrl: String?,
    val illustrationImageUrl: String?,
    val titleText: String?,
    val subTitleText: String?
) : Parcelable {

    // A leading 0 marks a null id; otherwise 1 is followed by the id itself.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The four strings follow the id in this exact order, so reordering either side would load
        // values into the wrong properties.
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(illustrationImageUrl)
        parcel.writeString(titleText)
        parcel.writeString(subTitleText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances, and newArray only allocates null slots for
     * typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<StoryModel> {
        override fun createFromParcel(parcel: Parcel): StoryModel {
            return StoryModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
