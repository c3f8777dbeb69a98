/*
 * Describes voucher stacking data: named groups of codes, codes listed as non_stackable, and a map
 * from string keys to VoucherCodes under bypass_rules.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class StackableRule(
    @SerializedName("bypass_rules")
    val bypassRules: Map<String, VoucherCodes> = mapOf(),
    @SerializedName("groups")
    val groups: List<Group> = listOf(),
    @SerializedName("non_stackable")
    val nonStackable: List<String> = listOf()
) {
    data class Group(
        @SerializedName("group_name") var groupName: String?,
        @SerializedName("vouchers")
        var vouchers: List<String>
    )

    /**
     * Has no SerializedName, so Gson matches the JSON key voucherCodes by field name unless its
     * naming policy changes it.
     */
    data class VoucherCodes(
        val voucherCodes: List<String> = listOf()
    )
}
