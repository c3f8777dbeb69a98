/*
 * Ignores its input and returns null for every value.
 */
package app.cart.ui

internal object NullMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
