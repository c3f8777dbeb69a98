/*
 * Discards a boolean, an int and a string; the call does nothing.
 */
package app.cart.ui5

internal object IgnoreFlagIntString2 : Function3<Boolean, Int, String, Unit> {
    override fun invoke(bool: Boolean, i: Int, str: String) {
    }
}
