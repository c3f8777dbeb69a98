/*
 * A () -> Unit that does nothing; the default for onAddCard.
 */
package app.payment.ui2

internal object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
