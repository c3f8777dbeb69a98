/*
 * Takes two strings with an int between them and discards all three.
 */
package app.cart.ui5

internal object IgnoreStringIntString2 : Function3<String, Int, String, Unit> {
    override fun invoke(str: String, i: Int, str2: String) {
    }
}
