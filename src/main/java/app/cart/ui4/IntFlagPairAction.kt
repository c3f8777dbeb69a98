/*
 * Same signature as IntBoolPairAction: position plus two flags, all discarded.
 */
package app.cart.ui4

internal object IntFlagPairAction : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChannelFour: Boolean, skipScrollLastItem: Boolean) {
        // no-op
    }
}
