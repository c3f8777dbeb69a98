/*
 * Zero-argument singleton callback; invoke changes no state and returns.
 */
package app.cart.ui4

internal object ResetAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
