/*
 * Payment method outcome: Ovo with a success flag and token, or another source.
 */
package app.state2

sealed class PaymentMethodResult {
    data class Ovo(val isSuccess: Boolean, val token: String) : PaymentMethodResult()

    /**
     * isSuccess defaults to true when it is not given.
     */
    data class Other(val source: String, val isSuccess: Boolean = true) : PaymentMethodResult()
}
