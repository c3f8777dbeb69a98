/*
 * Describes one voucher for display, with its id, code, image, text fields and category and
 * product rules, each defaulting to an empty value.
 */
package com.fendavel.shop.data.campaign.model

data class VoucherDataModel(
    val voucherId: Int = 0,
    val voucherCode: String = "",
    val imageUrl: String = "",
    val voucherDetail: String = "",
    val quota: String = "",
    val voucherPeriod: String = "",
    val voucherMinimum: String = "",
    val paymentChannelNotes: String = "",
    val categoryRulesDataModel: RulesDataModel = RulesDataModel(),
    val productRulesDataModel: RulesDataModel = RulesDataModel()
)
