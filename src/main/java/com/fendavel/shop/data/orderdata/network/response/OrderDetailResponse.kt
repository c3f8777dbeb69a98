/*
 * Carries one order's full detail screen as optional sections for status, timelines, delivery,
 * grouped orders, pricing, payment, vouchers, reward and carousels, and every section defaults to
 * null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderDetailResponse(
    val animationStatus: AnimationStatusData? = null,
    val timelines: List<TimelineData>? = null,
    val deliveryInfo: DeliveryInfoData? = null,
    val groupOrders: List<GroupOrderData>? = null,

    val priceSummary: PriceSummaryData? = null,
    val paymentSummary: PaymentSummary? = null,
    val orderVouchers: List<OrderVoucherData>? = null,
    val reward: RewardData? = null,
    val brandingCarousels: List<BrandingCarousel>? = null
)
