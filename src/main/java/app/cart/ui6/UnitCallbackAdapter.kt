/*
 * Wraps a no-argument callback and simply calls it on each invocation.
 */
package app.cart.ui6

class UnitCallbackAdapter(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
