/*
 * Provides one shared zero-argument callback that does nothing when invoked.
 */
package app.cart.ui4

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
