package com.fendavel.shop.data.cart.network.response

import app.annotation.FieldAlias

/**
 * All fields default to null, so a missing fee stays distinct from a zero fee.
 */
data class PackageFee(
    @field:FieldAlias("fee") val fee: Int? = null,
    @field:FieldAlias("fmtFee") val fmtFee: String? = null,
    @field:FieldAlias("isEnable") val isEnable: Boolean? = null
)
