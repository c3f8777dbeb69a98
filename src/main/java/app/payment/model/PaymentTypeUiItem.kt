/*
 * Describes one payment option for display; every field has a default, so PaymentTypeUiItem() is
 * inactive with zero balance.
 */
package app.payment.model

data class PaymentTypeUiItem(
    val id: Int = 0,
    val name: String = "",
    val balance: Double = 0.0,
    val balanceFmt: String = "",
    val iconUrl: String = "",
    val orderPaymentCode: String = "",
    val orderPaymentChannelId: Int = 0,
    val active: Boolean = false,
)
