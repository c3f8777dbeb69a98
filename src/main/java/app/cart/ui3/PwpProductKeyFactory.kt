package app.cart.ui3

import app.cart.model.PwpNotProcessed2

private object PwpProductKeyFactory : (Int, PwpNotProcessed2) -> String {
    override fun invoke(index: Int, item: PwpNotProcessed2): String {
        // The index suffix keeps keys unique when a product id repeats.
        return "cant-processed-pwp-product-${item.productId}-$index"
    }
}
