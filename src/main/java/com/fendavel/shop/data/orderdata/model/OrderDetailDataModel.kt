/*
 * Holds the details of one order as immutable values: one top-level data class with nested data
 * classes for its sub-parts. Every property is nullable and defaults to null, so any subset can be
 * supplied and missing parts stay null. The code adds no behaviour beyond what Kotlin generates
 * for data classes: equals, hashCode, toString, copy and componentN.
 */
package com.fendavel.shop.data.orderdata.model

/**
 * Both lists and their elements are nullable, so readers must handle a null list and null entries.
 * orderReasonCancel and orderIsSpecial are typed Any?, so callers must check their runtime type
 * before use. Price, discount and shipping amounts are Strings, while coins, points and
 * platformFee are Ints, so arithmetic needs parsing first.
 */
data class OrderDetailDataModel(

    val orderStatusLateAnimationText: String? = null,

    val orderLineItems: List<OrderLineItemsItemDataModel?>? = null,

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

    val orderLineItemsSpecial: List<OrderLineItemsSpecialDataModel?>? = null,

    val orderOriginalShipping: String? = null,

    val orderId: Int? = null,

    val orderHistoryStatus: List<OrderHistoryStatusItem?>? = null,

    val orderTipping: OrderTipping? = null,

    val orderType: String? = null,

    val platformFee: Int? = null
) {
    // Address attached to the order; the id and service-level fields are Ints, the rest are free
    // text.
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


    // Payment details for the order; every field is a String and may be null.
    data class OrderPayment(

        val paymentChannel: String? = null,

        val paymentImage: String? = null,

        val paymentMethod: String? = null,

        val paymentOvoNumber: String? = null
    )

    // The benefit is carried twice, as the String benefit and the Double benefitInt; the two are
    // not tied together in code.
    data class OrderVoucher(

        val promoType: String? = null,

        val promoCode: String? = null,

        val benefit: String? = null,

        val benefitInt: Double? = null,

        val voucherId: Long? = null,

        val description: String? = null
    )

    // One entry in the order's status history; activityStatus is a nullable Boolean, so it has
    // three states, true, false and null.
    data class OrderHistoryStatusItem(

        val activityName: String? = null,

        val activityCreatedAt: Long? = null,

        val activityId: Int? = null,

        val activityStatus: Boolean? = null
    )

    // Driver assigned to the order, with every field optional.
    data class OrderDriver(

        val orderDriverId: Int? = null,

        val orderDriverName: String? = null,

        val orderDriverNumber: String? = null,

        val orderDriverPlateNumber: String? = null,

        val orderDriverImage: String? = null,

        val orderDriverNote: String? = null
    )

    // Review left on the order; scoreReview is a String, and textReviews holds nullable TextReview
    // entries.
    data class OrderReview(

        val additionalComment: String? = null,

        val isUpdated: Boolean? = null,

        val scoreReview: String? = null,

        val textReview: String? = null,

        val textReviews: List<TextReview?>? = null
    ) {
        // A single text review item identified by id and type.
        data class TextReview(

            val comment: String? = null,

            val id: Int? = null,

            val type: String? = null
        )
    }

    // Tip payment data repeats the OrderPayment fields and adds paymentStatus, paymentCheckoutUrl
    // and totalTip, which is a String like the other amounts.
    data class OrderTipping(

        val paymentChannel: String? = null,

        val paymentCheckoutUrl: String? = null,

        val paymentImage: String? = null,

        val paymentMethod: String? = null,

        val paymentOvoNumber: String? = null,

        val paymentStatus: String? = null,

        val totalTip: String? = null
    )
}
