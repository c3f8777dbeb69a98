/*
 * Ignores its input and always returns null.
 */
package app.cart.ui6

object NullTransform : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
