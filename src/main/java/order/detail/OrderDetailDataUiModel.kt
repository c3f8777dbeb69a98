/*
 * Holds the order detail data for a UI layer as a tree of immutable Kotlin data classes, with
 * nested types for the voucher, driver, address, payment, review, tipping, fees and late notices.
 * Nothing here computes anything: values come in through constructors, and changes are made with
 * copy(), which returns a new instance. Almost every property is nullable with a null default, so
 * a no-argument instance is valid and readers must null-check each field.
 */
package order.detail

import app.order.model.OrderLineItemsSpecialDataModel
import app.order.model.OrderLineItemsItemDataModel

/**
 * Prices such as orderTotalPrice are Strings, while coin and point counts are Ints.
 * orderReasonCancel and orderIsSpecial are typed Any?, so their runtime type must be checked
 * before use. orderLineItems can be null and can also hold null elements, unlike
 * orderLineItemsSpecial. platformFee is the only non-null property and defaults to a fresh
 * PlatformFee().
 */
data class OrderDetailDataUiModel(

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

    val orderLineItemsSpecial: List<OrderLineItemsSpecialDataModel>? = null,

    val locationType: String? = null,

    val orderOriginalShipping: String? = null,

    val orderId: Int? = null,

    val orderHistoryStatus: List<OrderHistoryStatusItem?>? = null,

    val orderTipping: OrderTipping? = null,

    val platformFee: PlatformFee = PlatformFee(),

    val orderArrivalEstimation: OrderArrivalEstimation? = null,

    val lateTicker: LateTicker? = null,

    val orderSla: OrderSla? = null,

    val superOrderTimeslotEnd: Long? = null,

    val orderType: String? = null,
) {
    // Defaults here are false and empty strings rather than null, yet the types still accept null,
    // so an instance built with explicit nulls is not equal to a default one.
    data class OrderArrivalEstimation(

        val showExclamationMark: Boolean? = false,

        val orderArrivalEstimationTitleText: String? = "",

        val orderArrivalEstimationContentText: String? = "",

        val serviceLevelTypeText: String? = "",

        val serviceLevelTypeTextBackgroundColor: String? = "",

        val serviceLevelTypeTextFontColor: String? = "",
    )

    data class OrderCustomerAddress(

        val orderCustomerAddressShippingInstruction: String? = null,

        val orderCustomerAddressId: Int? = null,

        val orderCustomerAddressServiceTotalDuration: Int? = null,

        val orderCustomerAddressServiceLevelId: Int? = null,

        val orderCustomerAddressDetail: String? = null,

        val orderCustomerAddressDesc: String? = null,

        val orderCustomerAddressPlaceName: String? = null,

        val orderCustomerAddressLabel: String? = null,

        val recipientName: String? = null,

        val recipientPhoneNumber: String? = null,
    )

    data class OrderDriver(

        val orderDriverId: Int? = null,

        val orderDriverName: String? = null,

        val orderDriverNumber: String? = null,

        val orderDriverPlateNumber: String? = null,

        val orderDriverImage: String? = null,

        val orderDriverNote: String? = null,
    )

    // activityCreatedAt is a Long?, and this code fixes no time unit for it.
    data class OrderHistoryStatusItem(

        val activityName: String? = null,

        val activityCreatedAt: Long? = null,

        val activityId: Int? = null,

        val activityStatus: Boolean? = null,
    )

    data class OrderPayment(

        val paymentChannel: String? = null,
        val paymentImage: String? = null,

        val paymentMethod: String? = null,

        val paymentOvoNumber: String? = null,

        )

    // textReviews is a nullable list of nullable entries, held alongside the single scoreReview
    // and textReview strings.
    data class OrderReview(

        val additionalComment: String? = null,

        val isUpdated: Boolean? = null,

        val scoreReview: String? = null,

        val textReview: String? = null,

        val textReviews: List<TextReview?>? = null,
    ) {
        data class TextReview(

            val comment: String? = null,

            val id: Int? = null,

            val type: String? = null,
        )
    }

    data class OrderSla(

        val maxDuration: Int? = null,
    )

    // Repeats the OrderPayment fields and adds paymentCheckoutUrl, paymentStatus and totalTip. It
    // is a separate type, so it never equals an OrderPayment.
    data class OrderTipping(
        val paymentChannel: String? = null,
        val paymentCheckoutUrl: String? = null,
        val paymentImage: String? = null,
        val paymentMethod: String? = null,
        val paymentOvoNumber: String? = null,
        val paymentStatus: String? = null,
        val totalTip: String? = null,
    )

    // benefitInt is a Double despite its name, and voucherId is a Long where the other ids in this
    // model are Ints.
    data class OrderVoucher(

        val promoType: String? = null,

        val promoCode: String? = null,

        val benefit: String? = null,

        val benefitInt: Double? = null,

        val voucherId: Long? = null,

        val description: String? = null,
    )

    data class LateTicker(
        val tickerContent: String? = null,
    )

    // Each fee has an Int amount, a String fmt counterpart and an enable flag, defaulting to 0, ""
    // and true. platformFeeTotal is a plain field that is not summed here, so
    // PlatformFee(paymentFee = 1000, packagingFee = 500) still has a platformFeeTotal of 0.
    data class PlatformFee(
        val paymentFee: Int = 0,
        val fmtPaymentFee: String = "",
        val isEnablePaymentFee: Boolean = true,

        val packagingFee: Int = 0,
        val fmtPackagingFee: String = "",
        val isEnablePackagingFee: Boolean = true,

        val platformFeeTotal: Int = 0,
        val fmtPlatformFeeTotal: String = "",
        val isEnablePlatformFeeTotal: Boolean = true,
    )
}
