package com.fendavel.shop.data.cart.network.response

import app.annotation.FieldAlias

/**
 * Every field is nullable with a null default, so callers must treat an absent fee or flag
 * separately from 0 or false.
 */
data class PaymentFee(
    @field:FieldAlias("isFeeEquivalentWithOthers") val isFeeEquivalentWithOthers: Boolean? = null,
    @field:FieldAlias("fee") val fee: Int? = null,
    @field:FieldAlias("channelName") val channelName: String? = null,
    @field:FieldAlias("channelType") val channelType: String? = null,
    @field:FieldAlias("fmtFee") val fmtFee: String? = null,
    @field:FieldAlias("channelCode") val channelCode: String? = null,
    @field:FieldAlias("isEnable") val isEnable: Boolean? = null
)
