/*
 * Takes a string, an int and a second string and discards them.
 */
package app.cart.ui5

internal object IgnoreLabelIntLabel : Function3<String, Int, String, Unit> {
    override fun invoke(p1: String, p2: Int, p3: String) {
    }
}
