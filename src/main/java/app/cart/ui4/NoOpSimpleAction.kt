/*
 * Public zero-argument singleton, so reachable outside the module; invoke has no effect.
 */
package app.cart.ui4

object NoOpSimpleAction : () -> Unit {
    override fun invoke() {
        // Silent no-op
    }
}
