/*
 * Like InvokeUnitCallback, each invoke calls the wrapped callback exactly once.
 */
package app.cart.ui3

class InvokeUnitCallbackAlt(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
