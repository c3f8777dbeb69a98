/*
 * Groups card number, validity period, CVV and a Double amount as one value.
 */
package app.payment.model

data class AddCardRequest(
    val cardNumber: String,
    val validityPeriod: String,
    val cvv: String,
    val amount: Double,
)
