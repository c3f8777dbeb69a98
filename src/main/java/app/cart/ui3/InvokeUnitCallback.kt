/*
 * No-argument wrapper that calls the wrapped callback once per invoke.
 */
package app.cart.ui3

class InvokeUnitCallback(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
