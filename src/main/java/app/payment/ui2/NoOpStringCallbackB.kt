/*
 * A do-nothing string callback, used as CardFieldLayout's default for onExpiryChange.
 */
package app.payment.ui2

internal object NoOpStringCallbackB : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
