/*
 * Zero-argument singleton callback; calling it any number of times has no effect.
 */
package app.cart.ui4

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Silent no-op
    }
}
