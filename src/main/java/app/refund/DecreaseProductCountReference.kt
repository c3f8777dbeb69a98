/*
 * Lowers a product's selected quantity by one in the view model, stopping at zero.
 */
package app.refund

class DecreaseProductCountReference(private val receiver: RequestRefundViewModel) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        with(receiver) {
            // first throws if no product has this id.
            val item = productItems.value.first { id == it.productId }.selectedQty
            if (item != 0) {
                updateProductQuantity(id, item.minus(1))
            }
        }
    }
}
