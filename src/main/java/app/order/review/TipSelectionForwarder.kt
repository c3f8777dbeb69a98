/*
 * Passes each received Int to onSelect unchanged.
 */
package app.order.review

internal class TipSelectionForwarder(
    private val onSelect: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        onSelect(p1)
    }
}
