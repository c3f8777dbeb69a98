/*
 * Ignores its input and always returns null.
 */
package app.cart.ui6

object NullInvoker : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
