package app.balance

/**
 * No-op pay callback, the default onPay of PaymentSummary.
 */
object DefaultOnPayAction : () -> kotlin.Unit {
    override fun invoke() {
    }
}
