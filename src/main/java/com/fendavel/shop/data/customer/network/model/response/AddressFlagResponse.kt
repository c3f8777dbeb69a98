/*
 * Nullable form of an address flag, parcelled by hand so absent values survive the round trip;
 * CREATOR gives Android the Creator that mirrors writeToParcel.
 */
package com.fendavel.shop.data.customer.network.model.response

import android.os.Parcel
import android.os.Parcelable

data class AddressFlagResponse(
    val id: Int? = null,

    val name: String? = null,

    val icon: String? = null,

    val customLabel: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeInt takes no null, so a marker precedes id: id = 5 writes 1 then 5, null writes
        // only 0.
        id?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(name)
        writeString(icon)
        writeString(customLabel)
    }

    class Creator : Parcelable.Creator<AddressFlagResponse> {
        /**
         * Zero marker yields null without a further read.
         */
        override fun createFromParcel(source: Parcel): AddressFlagResponse = AddressFlagResponse(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString()
        )
        override fun newArray(size: Int): Array<AddressFlagResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFlagResponse> = Creator()
    }
}
