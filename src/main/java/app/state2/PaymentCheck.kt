/*
 * Payment check outcomes; only the failure case carries its error.
 */
package app.state2

sealed class PaymentCheck {
    object Idle : PaymentCheck()

    object Ready : PaymentCheck()
    object Unavailable : PaymentCheck()
    data class Failure(val error: Throwable) : PaymentCheck()
}
