/*
 * Models an order-detail payload as plain immutable data. One top-level record holds order-wide
 * values and groups related fields, such as voucher, address, driver, payment, tipping, fees,
 * review and status history, into nested data classes. Every property is a nullable val with a
 * default, so an instance can be built from any subset of fields, and anything left out keeps its
 * default. Money totals are carried as strings, while coin and point counts are integers. No logic
 * lives here, so consumers must null-check each read.
 */
package com.fendavel.shop.data.orderdata.network.response

/**
 * Two properties are typed Any?, so their runtime type is whatever the producer supplied, and
 * callers must check it before use. As a data class, its equality, hashCode and copy cover every
 * constructor property, including the lists.
 */
data class OrderDetailNetworkModel(
    val orderStatusLateAnimationText: String? = null,

    val orderLineItems: List<OrderLineItemsItemNetworkModel>? = null,

    val orderReasonCancel: Any? = null,

    val orderTotalPriceItem: String? = null,

    val orderIsSpecial: Any? = null,

    val orderNote: String? = null,

    val orderIdSpecial: Int? = null,

    val orderStatus: String? = null,

    val orderStatusLateImagePlaceholder: String? = null,

    val orderVoucher: OrderVoucher? = null,

    val orderTotalCoin: Int? = null,

    val orderStatusImagePlaceholder: String? = null,

    val orderStatusImage: String? = null,

    val orderDriver: OrderDriver? = null,

    val orderTotalPrice: String? = null,

    val orderRefundPointUsedFmt: String? = null,

    val orderStatusLateImage: String? = null,

    val orderCustomerAddress: OrderCustomerAddress? = null,

    val orderPointUsed: Int? = null,

    val orderTotalDiscount: String? = null,

    val orderTotalShipping: String? = null,

    val orderInvoice: String? = null,

    val orderEarnedCoin: Int? = null,

    val orderStatusAnimationText: String? = null,

    val orderRefundPointUsed: Int? = null,

    val orderStatusWaitingText: String? = null,

    val orderPayment: OrderPayment? = null,

    val financialStatus: String? = null,

    val orderReview: OrderReview? = null,

    val orderLineItemsSpecial: List<OrderLineItemsSpecialNetworkModel>? = null,

    val locationType: String? = null,

    val orderOriginalShipping: String? = null,

    val orderId: Int? = null,

    val orderHistoryStatus: List<OrderHistoryStatusItem>? = null,

    val orderTipping: OrderTipping? = null,

    val platformFee: PlatformFee? = null,

    val orderArrivalEstimation: OrderArrivalEstimation? = null,

    val lateTicker: LateTicker? = null,

    val orderSla: OrderSla? = null,

    val superOrderTimeslotEnd: Long? = null,

    val orderType: String? = null
) {
    // Holds the benefit both as text and as benefitInt, which is a Double despite its name;
    // nothing here keeps the two values in agreement.
    data class OrderVoucher(
        val promoType: String? = null,
        val promoCode: String? = null,
        val benefit: String? = null,
        val benefitInt: Double? = null,
        val voucherId: Long? = null,
        val description: String? = null
    )

    // Declared without inner, so it can be created without an OrderDetailNetworkModel instance;
    // the same holds for every nested type here.
    data class OrderCustomerAddress(
        val orderCustomerAddressShippingInstruction: String? = null,

        val orderCustomerAddressId: Int? = null,

        val orderCustomerAddressServiceTotalDuration: Int? = null,

        val orderCustomerAddressServiceLevelId: Int? = null,

        val orderCustomerAddressDetail: String? = null,

        val orderCustomerAddressDesc: String? = null,

        val orderCustomerAddressPlaceName: String? = null,

        val orderCustomerAddressLabel: String? = null
    )

    // One entry of orderHistoryStatus. The list order is kept as given, since nothing here sorts
    // entries by activityCreatedAt.
    data class OrderHistoryStatusItem(
        val activityName: String? = null,

        val activityCreatedAt: Long? = null,

        val activityId: Int? = null,

        val activityStatus: Boolean? = null
    )

    // Each driver field is set independently, so a driver object can exist with every field null.
    data class OrderDriver(
        val orderDriverId: Int? = null,

        val orderDriverName: String? = null,

        val orderDriverNumber: String? = null,

        val orderDriverPlateNumber: String? = null,

        val orderDriverImage: String? = null,

        val orderDriverNote: String? = null
    )

    // scoreReview is text rather than a number, and textReviews holds structured entries alongside
    // the single textReview string.
    data class OrderReview(
        val additionalComment: String? = null,

        val isUpdated: Boolean? = null,

        val scoreReview: String? = null,

        val textReview: String? = null,

        val textReviews: List<TextReview>? = null
    ) {
        data class TextReview(
            val comment: String? = null,
            val id: Int? = null,
            val type: String? = null
        )
    }

    data class OrderPayment(
        val paymentChannel: String? = null,

        val paymentImage: String? = null,

        val paymentMethod: String? = null,

        val paymentOvoNumber: String? = null
    )

    // Repeats the channel, image, method and number fields of OrderPayment but is a separate type,
    // so a change to one does not carry over to the other.
    data class OrderTipping(
        val paymentChannel: String? = null,

        val paymentCheckoutUrl: String? = null,

        val paymentImage: String? = null,

        val paymentMethod: String? = null,

        val paymentOvoNumber: String? = null,

        val paymentStatus: String? = null,

        val totalTip: String? = null
    )

    // Unlike the other types, its properties default to false or to empty text rather than null.
    // Fields left out at construction therefore read as non-null values, even though the types
    // still allow null.
    data class OrderArrivalEstimation(
        val showExclamationMark: Boolean? = false,
        val orderArrivalEstimationTitleText: String? = "",
        val orderArrivalEstimationContentText: String? = "",
        val serviceLevelTypeText: String? = "",
        val serviceLevelTypeTextBackgroundColor: String? = "",
        val serviceLevelTypeTextFontColor: String? = ""
    )

    // Each fee comes as a raw Int, a preformatted string and an enable flag, all set
    // independently. The total is supplied as its own fields and is not computed from the parts
    // here.
    data class PlatformFee(
        val paymentFee: Int? = null,
        val fmtPaymentFee: String? = null,
        val isEnablePaymentFee: Boolean? = null,
        val packagingFee: Int? = null,
        val fmtPackagingFee: String? = null,
        val isEnablePackagingFee: Boolean? = null,
        val platformFeeTotal: Int? = null,
        val fmtPlatformFeeTotal: String? = null,
        val isEnablePlatformFeeTotal: Boolean? = null
    )

    data class LateTicker(
        val tickerContent: String? = null
    )

    // maxDuration is a bare Int with no unit attached in this type.
    data class OrderSla(
        val maxDuration: Int? = null
    )
}
