/*
 * Singleton taking a position and two flags; invoke drops all three.
 */
package app.cart.ui4

internal object IntBoolPairAction : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChannelFour: Boolean, skipScrollLastItem: Boolean) {
        // no-op
    }
}
