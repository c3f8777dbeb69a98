package app.campaign.api

interface CampaignEventLogger {
    /** A voucher code applied on the cart screen. */
    fun trackVoucherApply(promoCode: String, applyVoucherId: String?, isAllotment: Boolean)

    /** A voucher card picked on the cart screen. */
    fun trackVoucherSelected(applyVoucherId: String?, promoCode: String, isAllotment: Boolean)

    fun logPurchaseEvent(
        autoAppliedBy: String,
        voucherId: String,
        cartId: String,
        isAutoApply: Boolean,
        isEligible: Boolean
    )

    /**
     * index is the card's position in the voucher list.
     */
    fun logOrderEvent(
        index: Int,
        autoAppliedBy: String,
        voucherId: String,
        cartId: String,
        isAutoApply: Boolean,
        isEligible: Boolean
    )

    /** The result of a promo code; either value may be null. */
    fun logError(finalCode: String?, finalMessage: String?, isVoucher: Boolean)
}
