/*
 * Flash voucher display data: a message, an icon URL and a start and end time as Long values, all
 * empty or zero by default.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class FlashVoucherDetail(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("icon_url")
    val iconUrl: String = "",
    @SerializedName("end_time")
    val endTime: Long = 0L,
    @SerializedName("start_time")
    val startTime: Long = 0L
)
