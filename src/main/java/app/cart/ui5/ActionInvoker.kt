/*
 * Wraps a no-argument lambda as a function object; invoking it runs that lambda.
 */
package app.cart.ui5

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
