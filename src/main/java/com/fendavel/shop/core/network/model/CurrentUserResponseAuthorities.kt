/*
 * Wraps one authority name from a current-user response and makes it Parcelable by writing and
 * reading just that string.
 */
package com.fendavel.shop.core.network.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentUserResponseAuthorities(
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentUserResponseAuthorities> {
        override fun createFromParcel(parcel: Parcel): CurrentUserResponseAuthorities {
            // Throws if the parcel holds a null string here, because name is non-null.
            return CurrentUserResponseAuthorities(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CurrentUserResponseAuthorities?> {
            return arrayOfNulls(size)
        }
    }
}
