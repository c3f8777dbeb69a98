/*
 * Pairs a group name with the voucher strings found under the JSON key vouchers.
 */
package com.fendavel.shop.data.promo.network.response

import com.google.gson.annotations.SerializedName

data class VoucherGroup(
    @SerializedName("vouchers")
    val vouchers: List<String>? = listOf(),
    @SerializedName("group_name")
    val groupName: String? = null
)
