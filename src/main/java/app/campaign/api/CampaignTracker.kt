/*
 * Declares analytics hooks for campaign banners and the balance top-up screens. Every method
 * returns Unit, so callers fire them without waiting for or checking a result.
 */
package app.campaign.api

interface CampaignTracker {
    fun trackImpression(
        campaignId: Int,
        bannerId: Int,
        positionId: Int,
        sectionId: Int,
        sourceScreen: String
    )

    /** A payment-method click on the balance top-up screen. */
    fun logPayment(
        totalBalance: Int,
        refundBalance: Int,
        astroBalance: Int,
        voucherAmount: String?,
        finalPayment: Int,
        voucherDiscountAmt: Int,
        adminFeeAmount: Int,
        paymentType: String,
        paymentChannel: String
    )

    /**
     * Takes the same campaign, banner and position ids as trackImpression, but no section id or
     * source screen.
     */
    fun trackView(
        campaignId: Int,
        bannerId: Int,
        positionId: Int
    )

    /** The payment result of a balance top-up. */
    fun track(
        currentBalance: Int,
        previousBalance: Int,
        topUpAmount: Int,
        totalPriceItem: String,
        totalPrice: String,
        platformFee: Int,
        orderId: Int,
        paymentMethod: String,
        paymentChannel: String
    )

    /**
     * Receives the same three balance values as trackViewAstroBalance, so both events can be fed
     * from one balance snapshot.
     */
    fun trackClickRefund(customerBalance: Int, saldoRefund: Int, saldoVoucher: Int)

    fun trackViewAstroBalance(customerBalance: Int, saldoRefund: Int, saldoVoucher: Int)

    /** The voucher amounts may be null when a voucher has none. */
    fun trackClickItemVoucher(
        customerBalance: Int,
        saldoRefund: Int,
        saldoVoucher: Int,
        voucherAmount: String?,
        discountAmount: String?,
        cashbackAmount: String?
    )
}
