/*
 * Zero-argument singleton callback with no state; invoke returns immediately.
 */
package app.cart.ui4

internal object NothingAction : () -> Unit {
    override fun invoke() {
        // Silent no-op
    }
}
