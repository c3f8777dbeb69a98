/*
 * A do-nothing string callback, used as CardFieldLayout's default for onCvvChange.
 */
package app.payment.ui2

internal object NoOpStringCallbackC : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
