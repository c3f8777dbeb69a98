/*
 * Zero-argument singleton that returns Unit and changes nothing when called.
 */
package app.cart.ui4

internal object VoidAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
