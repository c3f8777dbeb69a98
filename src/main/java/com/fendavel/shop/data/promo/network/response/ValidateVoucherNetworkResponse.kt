/*
 * Carries a voucher validation result: validity flag and message, discount values, input voucher
 * data, stacking rules and vouchers.
 */
package com.fendavel.shop.data.promo.network.response

/**
 * Both lists default to empty, but every field may still be null.
 */
data class ValidateVoucherNetworkResponse(
    val discountValues: List<DiscountValue>? = listOf(),
    val inputVoucherData: InputVoucherData? = null,
    val isValid: Boolean? = null,
    val stackableRule: StackableRule? = null,
    val validationMessage: String? = null,
    val voucherList: List<Voucher>? = listOf()
)
