package com.fendavel.shop.data.cart.network.response

import app.annotation.FieldAlias

/**
 * Every field is nullable and defaults to null, so callers must handle any of them being absent.
 * Each alias gives the snake_case key name, while the property uses camelCase.
 */
data class DeliveryListItemResponse(
    @FieldAlias("timing_id")
    val timingId: Int? = null,

    @FieldAlias("max_arrive_at")
    val maxArriveAt: Long? = null,

    @FieldAlias("is_enable")
    val isEnable: Boolean? = null,

    @FieldAlias("open_time")
    val openTime: Long? = null,

    @FieldAlias("close_time")
    val closeTime: Long? = null,

    @FieldAlias("timing_type")
    val timingType: String? = null,

    @FieldAlias("min_arrive_at")
    val minArriveAt: Long? = null,

    @FieldAlias("timing_day")
    val timingDay: String? = null,

    @FieldAlias("has_pass_cutoff")
    val hasPassCutoff: Boolean? = null,

    @FieldAlias("delivery_fee_final")
    val deliveryFeeFinal: Int? = null,

    @FieldAlias("delivery_fee_normal")
    val deliveryFeeNormal: Int? = null,

    @FieldAlias("delivery_fee_discount")
    val deliveryFeeDiscount: Int? = null,

    @FieldAlias("timing_name")
    val timingName: String? = null,

    @FieldAlias("timing_desc")
    val timingDesc: String? = null,

    @FieldAlias("minimum_duration")
    val minimumDuration: Int? = null,
)
