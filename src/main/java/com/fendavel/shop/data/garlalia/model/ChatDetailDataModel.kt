/*
 * Chat details for one order, Parcelable so they can pass through a Bundle or Intent; defaults are
 * 0, an empty id and no members.
 */
package com.fendavel.shop.data.garlalia.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatDetailDataModel(
    val orderId: Long = 0,
    val channelId: String = "",
    val members: List<MemberOfChat> = emptyList()
) : Parcelable
