/*
 * Closed set of states a checkout section can show: loading, idle, empty, an informational title
 * and text, or an order breakdown whose amounts are held as strings.
 */
package app.balance

sealed class CheckoutSection {
    data class Info(
        val title: kotlin.String,
        val content: kotlin.String
    ) : CheckoutSection()

    object Loading : CheckoutSection()

    data class OrderDetail(
        val amount: kotlin.String,
        val discount: kotlin.String,
        val paymentFee: kotlin.String,
        val totalAmount: kotlin.String
    ) : CheckoutSection()

    object Idle : CheckoutSection()

    object Empty : CheckoutSection()
}
