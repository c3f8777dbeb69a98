/*
 * Models a create-order body as a tree of immutable data classes: one optional parent with
 * payments and a customer address, plus a list of children, each with timing, prices, coins, promo
 * and misc details. The nested classes are not inner, so each can be built on its own and then
 * passed into its container's constructor. Nearly every field is nullable with a null default, so
 * callers set only what they have. Most fields are private and can only be written through
 * constructors.
 */
package com.fendavel.shop.data.orderdata.network.request

data class CreateOrderV2Request(
    val parent: CreateOrderParentRequest? = null,
    private val children: List<CreateOrderChildRequest>? = null,
) {
    /**
     * Unlike the rest, address has no default and is non-null, so a parent cannot be built without
     * one; payments has no default either, so it must be passed explicitly, even if as null.
     */
    data class CreateOrderParentRequest(
        val payments: List<CreateOrderParentPaymentRequest>?,
        private val address: CreateOrderParentAddressRequest,
    )

    data class CreateOrderParentAddressRequest(
        private val customerAddressId: Long? = null,
    )

    data class CreateOrderParentPaymentRequest(
        private val type: String? = null,
        private val amount: Double? = null,
        val data: CreateOrderParentPaymentData? = null,
    )

    /**
     * Only channelCode is public here, so it is the one payment detail other code can read back
     * from a built request.
     */
    data class CreateOrderParentPaymentData(
        private val channelId: Long? = null,
        val channelCode: String? = null,
        private val authId: String? = null,
        private val cardNumber: String? = null,
        private val installment: Int? = null,
    )

    data class CreateOrderChildPromoRequest(
        private val shownGwpIds: List<Int>? = null,
        private val vouchers: List<CreateOrderChildVoucherRequest>? = null,
    )

    data class CreateOrderChildPriceRequest(
        private val allItemPrice: CommonOrderPriceComponent? = null,
        private val deliveryFee: CommonOrderPriceComponent? = null,
        private val packagingFee: CommonOrderPriceComponent? = null,
        private val paymentFee: CommonOrderPriceComponent? = null,
        private val userTotalPayPrice: Double? = null,
    )

    /**
     * Reused for the item, delivery, packaging and payment fee lines of a child's price.
     */
    data class CommonOrderPriceComponent(
        private val normal: Double? = null,
        private val discount: Double? = null,
        private val `final`: Double? = null,
    )

    data class CreateOrderChildVoucherRequest(
        private val voucherId: Int? = null,
        private val benefitValue: Double? = null,
        private val benefitType: String? = null,
    )

    data class CreateOrderChildMiscRequest(
        private val isSendAsGift: Boolean? = null,
        private val note: String? = null,
        private val additionalSla: AdditionalSla? = null,
    )

    data class CommonOrderCoin(
        private val used: Int? = null,
        private val earn: Int? = null,
    )

    data class CommonOrderTiming(
        private val type: String? = null,
        private val id: Long? = null,
        private val priority: String? = null,
    )

    data class AdditionalSla(
        private val additionalMinDuration: Int? = null,
        private val additionalMaxDuration: Int? = null,
    )

    /**
     * Each child carries its own price, coins and promo, kept separate from the parent's payments.
     */
    data class CreateOrderChildRequest(
        private val orderType: String? = null,
        private val timing: CommonOrderTiming? = null,
        private val price: CreateOrderChildPriceRequest? = null,
        private val coin: CommonOrderCoin? = null,
        private val promo: CreateOrderChildPromoRequest? = null,
        private val misc: CreateOrderChildMiscRequest? = null,
    )
}
