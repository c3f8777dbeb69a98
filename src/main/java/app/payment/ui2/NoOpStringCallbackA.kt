/*
 * A do-nothing string callback, used as CardFieldLayout's default for onCardNumberChange.
 */
package app.payment.ui2

internal object NoOpStringCallbackA : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
