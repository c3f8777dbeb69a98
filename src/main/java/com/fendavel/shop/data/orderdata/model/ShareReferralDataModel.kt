/*
 * Carries an optional share message and URL between Android components as a Parcelable.
 */
package com.fendavel.shop.data.orderdata.model

import android.os.Parcel
import android.os.Parcelable

data class ShareReferralDataModel (val message: String? = null, val url: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(message)
            writeString(url)
        }
    }

    class Creator: Parcelable.Creator<ShareReferralDataModel> {
        override fun createFromParcel(parcel: Parcel): ShareReferralDataModel {
            // Reads must follow the order used in writeToParcel, message first and then url; a
            // null written there comes back as null.
            return ShareReferralDataModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ShareReferralDataModel?> {
            return arrayOfNulls<ShareReferralDataModel?>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareReferralDataModel> = Creator()
    }
}
