/*
 * Chat member record that Android can pass between components in a Parcel: writeToParcel writes
 * the five fields in declared order, and CREATOR rebuilds them through the Parcel constructor in
 * that same order.
 */
package com.fendavel.shop.data.garlalia.model

import android.os.Parcel
import android.os.Parcelable

data class MemberOfChat(
    val memberType: String,
    private val memberChatId: String,
    val name: String,
    val profilePicture: String,
    private val lastLogin: Long,
) : Parcelable {

    constructor() : this("", "", "", "", 0)

    /**
     * Reads must follow writeToParcel's order exactly, or fields get swapped; a null string fails
     * at !!.
     */
    constructor(parce: Parcel) : this(
        memberType = parce.readString()!!,
        memberChatId = parce.readString()!!,
        name = parce.readString()!!,
        profilePicture = parce.readString()!!,
        lastLogin = parce.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberType)
        parcel.writeString(memberChatId)
        parcel.writeString(name)
        parcel.writeString(profilePicture)
        parcel.writeLong(lastLogin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberOfChat> {
            override fun createFromParcel(parcel: Parcel) = MemberOfChat(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MemberOfChat?>(size)
        }
    }
}
