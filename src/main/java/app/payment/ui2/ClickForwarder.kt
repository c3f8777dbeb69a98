/*
 * Wraps a () -> Unit and calls it each time it is invoked.
 */
package app.payment.ui2

internal class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
