/*
 * Holds one delivery timing option parsed by Gson from a JSON response, with snake_case keys
 * mapped onto camelCase properties through @SerializedName. It has no logic, so callers read its
 * fields directly and decide themselves how the timing, cutoff and fee values combine.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null
 * instead of failing; callers must null-check fee and time fields before use.
 */
data class DeliveryListItemResponse(
    @SerializedName("timing_id")
    val timingId: Int? = null,

    @SerializedName("max_arrive_at")
    val maxArriveAt: Long? = null,

    @SerializedName("is_enable")
    val isEnable: Boolean? = null,

    @SerializedName("open_time")
    val openTime: Long? = null,

    @SerializedName("close_time")
    val closeTime: Long? = null,

    @SerializedName("timing_type")
    val timingType: String? = null,

    @SerializedName("min_arrive_at")
    val minArriveAt: Long? = null,

    @SerializedName("timing_day")
    val timingDay: String? = null,

    @SerializedName("has_pass_cutoff")
    val hasPassCutoff: Boolean? = null,

    @SerializedName("delivery_fee_final")
    val deliveryFeeFinal: Int? = null,

    @SerializedName("delivery_fee_normal")
    val deliveryFeeNormal: Int? = null,

    @SerializedName("delivery_fee_discount")
    val deliveryFeeDiscount: Int? = null,

    @SerializedName("timing_name")
    val timingName: String? = null,

    @SerializedName("timing_desc")
    val timingDesc: String? = null,

    @SerializedName("minimum_duration")
    val minimumDuration: Int? = null,
)
