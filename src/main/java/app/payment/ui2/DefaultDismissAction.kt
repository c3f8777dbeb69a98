/*
 * No-op handler the screen uses when no onDelete is given.
 */
package app.payment.ui2

internal object DefaultDismissAction: () -> Unit {
    override fun invoke() {}
}
