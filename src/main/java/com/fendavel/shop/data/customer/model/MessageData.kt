/*
 * Carries message content and level as strings defaulting to empty, parcelled by hand.
 */
package com.fendavel.shop.data.customer.model

import android.os.Parcel
import android.os.Parcelable

data class MessageData(
    val content: String = "",
    val level: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(content)
        writeString(level)
    }

    class Creator : Parcelable.Creator<MessageData> {
        /**
         * Reads content then level, matching the write order; swapping either side would exchange
         * the two values, and a null string makes !! throw.
         */
        override fun createFromParcel(source: Parcel): MessageData = MessageData(
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<MessageData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageData> = Creator()
    }
}
