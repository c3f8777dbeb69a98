/*
 * Shared no-op action for places that require a callback.
 */
package app.cart.ui4

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
