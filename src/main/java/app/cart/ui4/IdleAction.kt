/*
 * Zero-argument singleton callback; each invoke returns at once with no effect.
 */
package app.cart.ui4

internal object IdleAction : () -> Unit {
    override fun invoke() {
        // Silent no-op
    }
}
