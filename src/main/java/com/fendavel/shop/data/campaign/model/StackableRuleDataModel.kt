/*
 * Parcelable holder for voucher stacking rules: a string-keyed map of voucher code lists, named
 * voucher groups and a plain string list, all defaulting to empty.
 */
package com.fendavel.shop.data.campaign.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StackableRuleDataModel(
    val bypassRules: Map<String, VoucherCodes> = mapOf(),
    val groups: List<Group> = listOf(),
    val nonStackable: List<String> = listOf()
) : Parcelable {

    @Parcelize
    data class VoucherCodes(
        val voucherCodes: List<String> = listOf()
    ) : Parcelable

    /**
     * Neither field has a default, so both must be passed, and groupName alone may be null.
     */
    @Parcelize
    data class Group(
        val groupName: String?,
        val vouchers: List<String>
    ) : Parcelable
}
