/*
 * Holds one promo voucher as read from the network, covering its benefit and amounts, quotas,
 * targeting, payment channel, validity flags, date fields and display images, plus nested
 * VoucherContent.
 */
package com.fendavel.shop.data.promo.network.response

/**
 * Every property is nullable and defaults to null, except rules and targetedUser, which default to
 * empty lists of untyped elements. A parsed voucher may therefore lack any field, so readers must
 * null-check before use.
 */
data class PromoVoucher(
    val autoAppliedBy: String? = null,
    val benefit: Int? = null,
    val benefitFmt: String? = null,
    val benefitType: String? = null,
    val coinAmount: Int? = null,
    val content: VoucherContent? = null,
    val createdAt: Int? = null,
    val createdBy: String? = null,
    val customerId: Int? = null,
    val dailyQuota: Int? = null,
    val description: String? = null,
    val errMessage: String? = null,
    val isActive: Boolean? = null,
    val isDailyRepeat: Boolean? = null,
    val isQuotaUnlimited: Boolean? = null,
    val isReferral: Boolean? = null,
    val isUnlimitedRedemption: Boolean? = null,
    val isValid: Boolean? = null,
    val mechanismType: String? = null,
    val minimumPurchase: Int? = null,
    val paymentChannelCode: String? = null,
    val paymentChannelId: Int? = null,
    val paymentChannelName: String? = null,
    val quotaAll: Int? = null,
    val quotaRedemption: Int? = null,
    val quotaUser: Int? = null,
    val referralSettingId: Int? = null,
    val rules: List<Any>? = emptyList(),
    val status: String? = null,
    val targetedUser: List<Any>? = emptyList(),
    val targetingType: String? = null,
    val updatedBy: String? = null,
    val voucherAmount: Int? = null,
    val voucherCode: String? = null,
    val voucherDetail: String? = null,
    val voucherEndAt: Int? = null,
    val voucherId: Int? = null,
    val voucherImageUrl: String? = null,
    val voucherImageUrlIneligible: String? = null,
    val voucherPercentage: Int? = null,
    val voucherStartAt: Int? = null
)
