/*
 * Gathers everything an order detail view needs: animation state, timelines, delivery, group
 * orders, price and payment summaries, reward, vouchers and carousels. Every field has a default,
 * so an empty instance can be built.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderDetailV2DataModel(
    val animationStatus: AnimationStatus = AnimationStatus(),
    val timelines: List<Timeline> = listOf(),
    val deliveryInfo: DeliveryInfo = DeliveryInfo(),
    val groupOrders: List<GroupOrder> = listOf(),
    val priceSummary: PriceSummary = PriceSummary(),
    val paymentSummary: PaymentSummary = PaymentSummary(),
    val reward: Reward = Reward(),
    val orderVouchers: List<OrderVoucher> = listOf(),
    val brandingCarousels: List<BrandingCarousel> = listOf()
)
