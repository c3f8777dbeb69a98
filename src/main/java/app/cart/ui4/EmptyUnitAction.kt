/*
 * Provides a shared no-argument callback that does nothing when invoked.
 */
package app.cart.ui4

object EmptyUnitAction : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
