package app.payment.ui

/**
 * Shared no-op string callback; the received URL or null is discarded.
 */
object IgnoreStringAction : (String?) -> Unit {
    override fun invoke(url: String?) {}
}
