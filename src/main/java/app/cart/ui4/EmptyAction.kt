/*
 * A single shared no-op callback, for places that need a () -> Unit but have no work to do.
 */
package app.cart.ui4

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
