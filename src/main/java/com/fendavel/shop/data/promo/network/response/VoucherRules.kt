/*
 * Pairs a names list with an isExclude flag and serves as both the product and the category rules
 * of a voucher item.
 */
package com.fendavel.shop.data.promo.network.response

import com.google.gson.annotations.SerializedName

data class VoucherRules(
    @SerializedName("is_exclude")
    val isExclude: Boolean? = null,
    @SerializedName("names")
    val names: List<String>? = listOf()
)
