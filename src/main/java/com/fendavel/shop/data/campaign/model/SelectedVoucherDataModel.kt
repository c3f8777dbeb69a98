/*
 * Wraps a single voucher code string so it travels as one value.
 */
package com.fendavel.shop.data.campaign.model

data class SelectedVoucherDataModel(
    val voucherCode: String = ""
)
