/*
 * Models a payment outcome as a closed set of variants, so a `when` over PaymentResult2 can be
 * exhaustive; every variant carries the url, and all but Unknown also carry a data map.
 */
package app.payment.card

sealed class PaymentResult2 {
    data class PaymentSuccess(
        val isSuccess: Boolean = true,
        val url: String,
        val data: HashMap<String, Any>
    ) : PaymentResult2()

    data class PaymentTippingSuccess(
        val isSuccess: Boolean = true,
        val url: String,
        val data: HashMap<String, Any>
    ) : PaymentResult2()

    data class Unknown(val url: String) : PaymentResult2()
    /**
     * Unlike the two success variants, isSuccess has no default here and must always be passed.
     */
    data class PaymentEWallet(
        val isSuccess: Boolean,
        val url: String,
        val data: HashMap<String, Any>
    ) :
        PaymentResult2()

    data class PaymentOvoStatus(
        val isSuccess: Boolean,
        val url: String,
        val data: HashMap<String, Any>
    ) :
        PaymentResult2()
}
