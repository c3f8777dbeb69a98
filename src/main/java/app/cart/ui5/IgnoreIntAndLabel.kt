/*
 * Ignores an int and a string argument; its body is empty.
 */
package app.cart.ui5

internal object IgnoreIntAndLabel : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
    }
}
