/*
 * Wraps a no-argument callback so that each invocation of the wrapper runs it.
 */
package app.cart.ui6

class OnDismissCallback(private val callback: Function0<Unit>) : Function0<Unit> {

    override operator fun invoke() {
        callback()
    }
}
