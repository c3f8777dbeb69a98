/*
 * Zero-argument singleton callback whose invoke has no body to run.
 */
package app.cart.ui4

internal object StubAction : () -> Unit {
    override fun invoke() {
        // Silent no-op.
    }
}
