/*
 * A no-op handler for an index and two flags; nothing is read or stored.
 */
package app.cart.ui5

internal object IndexFlagPairIgnoringAction : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(first: Int, second: Boolean, third: Boolean) = Unit
}
