/*
 * Ignores an index and two flags; WeightRow's default onSelectionChanged.
 */
package app.cart.compose

object NoOpSelectionCallback :
    (Int, Boolean, Boolean) -> Unit {
    override fun invoke(
        p1: Int,
        p2: Boolean,
        p3: Boolean
    ) {
    }
}
