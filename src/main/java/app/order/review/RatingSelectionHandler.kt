/*
 * Adapts a plain Int callback into a Function1 object, forwarding each rating unchanged.
 */
package app.order.review

class RatingSelectionHandler(
    private val onSelected: (Int) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(rating: Int) {
        onSelected(rating)
    }
}
