package payment.model

/**
 * Every field defaults to null, so a partly filled response still builds; callers must null-check
 * each value.
 */
data class PaymentOptionDataUiModel(
    val paymentChannels: List<PaymentChannelItem>? = null
) {
    data class PaymentChannelItem(
        val paymentChannelMinimumAmount: String? = null,
        val paymentChannelSubName: String? = null,
        val paymentChannelId: Int? = null,
        val paymentChannelImageUrl: String? = null,
        val paymentChannelCode: String? = null,
        val paymentChannelDiscountAmount: Int? = null,
        val paymentChannelName: String? = null,
        val paymentChannelBalance: Int? = null,
        val paymentChannelActiveStatus: Boolean? = null
    )

}
