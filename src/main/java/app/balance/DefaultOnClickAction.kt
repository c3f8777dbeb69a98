package app.balance

/**
 * No-op click callback, the default onClick of PaymentSummary.
 */
object DefaultOnClickAction : () -> kotlin.Unit {
    override fun invoke() {
    }
}
