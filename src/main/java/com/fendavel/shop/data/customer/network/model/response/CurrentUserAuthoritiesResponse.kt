/*
 * Holds one authority name and implements Parcelable by hand, so it can be passed through Android
 * Parcels.
 */
package com.fendavel.shop.data.customer.network.model.response

import android.os.Parcel
import android.os.Parcelable

data class CurrentUserAuthoritiesResponse(
    val name: String? = "",
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This is the only value written, and createFromParcel reads it back with readString, so
        // both sides must change together.
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentUserAuthoritiesResponse> {
        override fun createFromParcel(parcel: Parcel): CurrentUserAuthoritiesResponse {
            return CurrentUserAuthoritiesResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<CurrentUserAuthoritiesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
