/*
 * Zero-argument singleton callback; invoking it produces no output or state change.
 */
package app.cart.ui4

internal object ZeroArgAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
