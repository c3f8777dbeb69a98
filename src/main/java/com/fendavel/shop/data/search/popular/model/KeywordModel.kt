/*
 * Parcelable wrapper around one search keyword, stored in the parcel as a single string.
 */
package com.fendavel.shop.data.search.popular.model

import android.os.Parcel
import android.os.Parcelable

data class KeywordModel(val keyword: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeywordModel> {
        override fun createFromParcel(parcel: Parcel): KeywordModel {
            // The keyword property is non-null, so the !! holds for any parcel produced by
            // writeToParcel above.
            return KeywordModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KeywordModel?> {
            return arrayOfNulls(size)
        }
    }
}
