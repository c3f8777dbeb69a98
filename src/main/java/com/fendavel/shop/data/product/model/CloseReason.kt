/*
 * Flattens a close reason's text and its nested colour and font-size formatting into an Android
 * parcel, then rebuilds it in the same order. CloseReason writes its text and then delegates to
 * Formatting, whose two strings follow directly with no marker between them.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class CloseReason(
    val text: String = "",
    val formatting: Formatting = Formatting()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        formatting.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloseReason> {
        override fun createFromParcel(parcel: Parcel): CloseReason {
            // Arguments are evaluated left to right, so the text is read before Formatting
            // consumes the next two strings. A null string read here throws at the !!.
            return CloseReason(parcel.readString()!!, Formatting.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CloseReason?> {
            return arrayOfNulls(size)
        }
    }

    data class Formatting(
        val color: String = "",
        val fontSize: String = ""
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(color)
            parcel.writeString(fontSize)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Formatting> {
            override fun createFromParcel(parcel: Parcel): Formatting {
                // The color string is read before fontSize, matching the write order, and either
                // !! throws if a null string is read.
                return Formatting(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Formatting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
