/*
 * A no-op handler for an index and a flag, discarding both and returning Unit.
 */
package app.cart.ui5

internal object IndexFlagIgnoringAction : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, flag: Boolean) = Unit
}
