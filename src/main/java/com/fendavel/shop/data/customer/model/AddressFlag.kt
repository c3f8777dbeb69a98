/*
 * Holds an address flag whose fields default to zero or empty strings, and parcels it by hand.
 * writeToParcel puts id, name, icon and customLabel in that order, and Creator reads them back in
 * the same order.
 */
package com.fendavel.shop.data.customer.model

import android.os.Parcel
import android.os.Parcelable

data class AddressFlag(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val customLabel: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(icon)
        writeString(customLabel)
    }

    class Creator : Parcelable.Creator<AddressFlag> {
        /**
         * A null string read here makes !! throw.
         */
        override fun createFromParcel(source: Parcel): AddressFlag = AddressFlag(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<AddressFlag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFlag> = Creator()
    }
}
