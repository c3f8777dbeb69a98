/*
 * Zero-argument singleton whose invoke touches no state, so call order does not matter.
 */
package app.cart.ui4

internal object PlaceholderAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
