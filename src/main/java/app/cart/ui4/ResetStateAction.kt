/*
 * Stateless zero-argument singleton; each call returns without changing anything.
 */
package app.cart.ui4

internal object ResetStateAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
