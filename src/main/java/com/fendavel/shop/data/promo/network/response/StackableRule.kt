/*
 * Describes how vouchers combine: bypass codes keyed by string, voucher groups and non-stackable
 * entries.
 */
package com.fendavel.shop.data.promo.network.response

import com.google.gson.annotations.SerializedName

/**
 * bypassRules is read from the by_pass_rules JSON key.
 */
data class StackableRule(
    @SerializedName("by_pass_rules")
    val bypassRules: Map<String, VoucherCodes>? = emptyMap(),
    val groups: List<VoucherGroup>? = emptyList(),
    val nonStackable: List<String>? = emptyList()
)
