/*
 * Takes a boolean, an int and another boolean, ignoring all three.
 */
package app.cart.ui5

internal object IgnoreFlagIntFlag2 : Function3<Boolean, Int, Boolean, Unit> {
    override fun invoke(bool: Boolean, i: Int, bool2: Boolean) {
    }
}
