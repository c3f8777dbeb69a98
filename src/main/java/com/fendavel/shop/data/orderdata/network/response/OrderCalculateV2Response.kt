/*
 * Gson models for a response that carries order-wide totals (coins, cost, balance, summary) next
 * to a list of per-order breakdowns. The per-order items reuse the same nested types as the
 * totals: TotalCoin, PriceComponent and Balance appear at both levels. Every property is nullable
 * and defaults to null, so a key missing from the JSON leaves its field null, and callers must
 * null-check at each level of nesting.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName on each property fixes its JSON key, so renaming a Kotlin property does not
 * change what is parsed.
 */
data class OrderCalculateV2Response(
    @SerializedName("totalCoin")
    val totalCoin: TotalCoin? = null,

    @SerializedName("totalCost")
    val totalCost: PriceComponent? = null,

    @SerializedName("orders")
    val orders: List<OrdersItem>? = null,

    @SerializedName("totalBalance")
    val totalBalance: Balance? = null,

    @SerializedName("summary")
    val summary: Summary? = null
) {
    /**
     * Shared by the response-wide totalCoin and by each OrdersItem.coin, so a change here affects
     * both levels.
     */
    data class TotalCoin(
        @SerializedName("earn") val earn: Int? = null,
        @SerializedName("used") val used: Int? = null
    )

    /**
     * Each fee is a full Price rather than a bare number, so one cost block can hold the normal,
     * final and discount amounts for every component.
     */
    data class PriceComponent(
        @SerializedName("deliveryFee") val deliveryFee: Price? = null,
        @SerializedName("packagingFee") val packagingFee: Price? = null,
        @SerializedName("totalItemPrice") val totalItemPrice: Price? = null,
        @SerializedName("totalPrice") val totalPrice: Price? = null,
        @SerializedName("paymentFee") val paymentFee: Price? = null
    )

    /**
     * Used by every PriceComponent entry and by TimingOptions.fee. The three amounts are parsed
     * separately, and nothing here derives one from the others.
     */
    data class Price(
        @SerializedName("normal") val normal: Int? = null,
        @SerializedName("final") val final: Int? = null,
        @SerializedName("discount") val discount: Int? = null
    )

    data class Balance(
        @SerializedName("refund") val refund: Int? = null
    )

    /**
     * Unlike PriceComponent, these totals are plain Ints rather than Price objects.
     */
    data class Summary(
        @SerializedName("refundBalance") val refundBalance: Int? = null,
        @SerializedName("totalCost") val totalCost: Int? = null,
        @SerializedName("totalBill") val totalBill: Int? = null,
        @SerializedName("validationMessages") val validationMessages: ValidationMessages? = null
    )

    data class ValidationMessages(
        @SerializedName("voucher") val voucher: String? = null
    )

    /**
     * The cost, coin and balance here have the same shapes as the response-wide totals, but they
     * are parsed on their own for each order.
     */
    data class OrdersItem(
        @SerializedName("coin") val coin: TotalCoin? = null,
        @SerializedName("cost") val cost: PriceComponent? = null,
        @SerializedName("timingTypes") val timingTypes: List<TimingTypes>? = null,
        @SerializedName("validatedVouchers") val validatedVouchers: List<ValidatedVoucher>? = null,
        @SerializedName("orderType") val orderType: String? = null,
        @SerializedName("balance") val balance: Balance? = null
    )

    /**
     * Nests as TimingTypes, then options (TimingOptions), then timing (Timing). A missing list at
     * any level is parsed as null, not as an empty list.
     */
    data class TimingTypes(
        @SerializedName("type") val type: String? = null,
        @SerializedName("options") val options: List<TimingOptions>? = null,
        @SerializedName("iconUrl") val iconUrl: String? = null
    )

    /**
     * isSelected is a nullable Boolean, so an absent flag gives null rather than false.
     */
    data class TimingOptions(
        @SerializedName("timing") val timing: Timing? = null,
        @SerializedName("fee") val fee: Price? = null,
        @SerializedName("isSelected") val isSelected: Boolean? = null,
        @SerializedName("label") val label: String? = null
    )

    data class Timing(
        @SerializedName("isActive") val isActive: Boolean? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("timingId") val timingId: Int? = null,
        @SerializedName("timingPriority") val timingPriority: String? = null,
        @SerializedName("cutOff") val cutOff: CutOff? = null,
        @SerializedName("additionalSla") val additionalSla: AdditionalSla? = null,
        @SerializedName("additionalInfo") val additionalInfo: AdditionalInfo? = null
    )

    data class CutOff(
        @SerializedName("time") val time: Time? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("day") val day: String? = null
    )

    data class Time(
        @SerializedName("close") val close: String? = null,
        @SerializedName("open") val open: String? = null
    )

    data class AdditionalSla(
        @SerializedName("minDuration") val minDuration: Int? = null,
        @SerializedName("maxDuration") val maxDuration: Int? = null
    )

    data class AdditionalInfo(
        @SerializedName("info") val info: String? = null,
        @SerializedName("labelType") val labelType: String? = null
    )

    /**
     * Voucher results are listed per order here, separate from the response-wide
     * Summary.validationMessages.
     */
    data class ValidatedVoucher(
        @SerializedName("validationMessage") val validationMessage: String? = null,
        @SerializedName("isValid") val isValid: Boolean? = null,
        @SerializedName("voucherCode") val voucherCode: String? = null,
        @SerializedName("voucherAmount") val voucherAmount: Int? = null,
        @SerializedName("voucherId") val voucherId: Int? = null,
        @SerializedName("benefitType") val benefitType: String? = null,
        @SerializedName("benefit") val benefit: Int? = null
    )
}
