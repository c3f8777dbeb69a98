package app.campaign.api

interface CampaignEventLogger {
    /**
     * isLoggedIn is passed on every call rather than read by the logger.
     */
    fun logScreenView(screenName: String, source: String, isLoggedIn: Boolean)
    fun logEvent(action: String, label: String, isLoggedIn: Boolean)
    fun logPurchaseEvent(
        transactionId: String,
        voucherCode: String,
        paymentMethod: String,
        isSuccess: Boolean,
        isLoggedIn: Boolean
    )
    /**
     * Order ids are Int here, while purchase transaction ids are String.
     */
    fun logOrderEvent(
        orderId: Int,
        merchantName: String?,
        deliveryType: String?,
        paymentMethod: String?,
        isSuccess: Boolean,
        isLoggedIn: Boolean
    )
    fun logError(errorCode: String, errorMessage: String, isLoggedIn: Boolean)
}
