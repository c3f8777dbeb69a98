/*
 * Wraps a no-argument callback; invoking the wrapper runs it and returns its result.
 */
package app.cart.ui6

class InvokeCallback(private val callback: Function0<Unit>) : Function0<Unit> {

    override operator fun invoke() = callback()
}
