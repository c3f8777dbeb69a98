/*
 * Wraps any callback as a () -> Unit object that forwards each invocation.
 */
package app.product.kitchen

internal class ActionInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
