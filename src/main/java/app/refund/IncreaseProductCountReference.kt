/*
 * Raises a product's selected quantity by one, capped at its maxRefundableQty.
 */
package app.refund

class IncreaseProductCountReference(
    private val receiver: RequestRefundViewModel,
) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        with(receiver) {
            val item = productItems.value.first { it1 -> it1.productId == id }
            // The cap is read from a second lookup; e.g. selected 2 with max 2 means no update.
            if (item.selectedQty < productItems.value
                    .first { it2 -> it2.productId == id }.maxRefundableQty
            ) {
                updateProductQuantity(id, item.selectedQty + 1)
            }
        }
    }
}
