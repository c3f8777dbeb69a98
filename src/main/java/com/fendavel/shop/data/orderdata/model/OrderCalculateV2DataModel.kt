/*
 * Holds the result of an order calculation as immutable data classes: a top level with totals,
 * coins, balance and a summary, plus a list of per-order items, each with its own costs, timing
 * choices and validated vouchers. Every property has a default, so any level can be built empty,
 * with zero amounts and empty strings and lists. Nested types are shared across levels, such as
 * TotalCoin and Balance at both the top and order level, and Price inside PriceComponent and
 * TimingOptions.
 */
package com.fendavel.shop.data.orderdata.model

/**
 * Top-level totals sit beside the per-order items in orders, and the shown code does not derive
 * one from the other.
 */
data class OrderCalculateV2DataModel(
    val totalCoin: TotalCoin = TotalCoin(),
    val totalCost: PriceComponent = PriceComponent(),
    val orders: List<OrdersItem> = emptyList(),
    val totalBalance: Balance = Balance(),
    val summary: Summary = Summary()
) {
    data class Summary(
        val refundBalance: Int = 0,
        val totalCost: Int = 0,
        val totalBill: Int = 0,
        val validationMessages: ValidationMessages = ValidationMessages()
    )

    data class AdditionalInfo(
        val info: String = "",
        val labelType: String = ""
    )

    /**
     * Holds the same TotalCoin, PriceComponent and Balance shapes as the top level, but for a
     * single order.
     */
    data class OrdersItem(
        val totalCoin: TotalCoin = TotalCoin(),
        val totalCost: PriceComponent = PriceComponent(),
        val timingTypes: List<TimingTypes> = emptyList(),
        val validatedVouchers: List<ValidatedVoucher> = emptyList(),
        val orderType: String = "",
        val balance: Balance = Balance()
    )

    data class CutOff(
        val time: Time = Time(),
        val text: String = "",
        val day: String = ""
    )

    data class TotalCoin(
        val earn: Int = 0,
        val used: Int = 0
    )

    data class TimingTypes(
        val type: String = "",
        val options: List<TimingOptions> = emptyList()
    )

    /**
     * The fee is a full Price with normal, final and discount, not a single amount.
     */
    data class TimingOptions(
        val timing: Timing = Timing(),
        val fee: Price = Price(),
        val isSelected: Boolean = false,
        val timingType: String = "",
        val label: String = ""
    )

    /**
     * equals is still generated from the constructor, over the same seven properties that hashCode
     * uses, so two equal vouchers also get equal hash codes.
     */
    data class ValidatedVoucher(
        val voucherAmount: Int = 0,
        val validationMessage: String = "",
        val voucherCode: String = "",
        val isValid: Boolean = false,
        val benefitType: String = "",
        val voucherId: Int = 0,
        val benefit: Int = 0
    ) {
        // toString and hashCode follow the field order, which differs from the constructor order
        override fun toString(): String =
            "ValidatedVoucher(validationMessage=$validationMessage, isValid=$isValid, " +
                "voucherCode=$voucherCode, voucherAmount=$voucherAmount, voucherId=$voucherId, " +
                "benefitType=$benefitType, benefit=$benefit)"

        /**
         * Each step multiplies the running result by 31 and adds the next field's hash, so
         * swapping two values between fields usually changes the result.
         */
        override fun hashCode(): Int {
            var result = validationMessage.hashCode()
            result = result * 31 + isValid.hashCode()
            result = result * 31 + voucherCode.hashCode()
            // Int fields are added as they are, with no hashCode call, and the arithmetic wraps on
            // Int overflow without throwing.
            result = result * 31 + voucherAmount
            result = result * 31 + voucherId
            result = result * 31 + benefitType.hashCode()
            result = result * 31 + benefit
            return result
        }
    }

    data class AdditionalSla(
        val minDuration: Int = 0,
        val maxDuration: Int = 0
    )

    data class Time(
        val close: String = "",
        val open: String = ""
    )

    data class ValidationMessages(
        val voucher: String = ""
    )

    data class PriceComponent(
        val deliveryFee: Price = Price(),
        val packagingFee: Price = Price(),
        val totalItemPrice: Price = Price(),
        val totalPrice: Price = Price(),
        val paymentFee: Price = Price()
    )

    /**
     * timingId defaults to -1, while every other Int in this model defaults to 0.
     */
    data class Timing(
        val isActive: Boolean = false,
        val description: String = "",
        val timingId: Int = -1,
        val timingPriority: String = "",
        val cutOff: CutOff = CutOff(),
        val additionalSla: AdditionalSla = AdditionalSla(),
        val additionalInfo: AdditionalInfo = AdditionalInfo(),
        val iconUrl: String = ""
    )

    /**
     * final is written in backticks because it is a Kotlin modifier keyword, and this is the only
     * way to use it as a property name.
     */
    data class Price(
        val normal: Int = 0,
        val `final`: Int = 0,
        val discount: Int = 0
    )

    data class Balance(
        val refund: Int = 0
    )
}
