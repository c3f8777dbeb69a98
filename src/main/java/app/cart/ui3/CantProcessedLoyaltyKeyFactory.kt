package app.cart.ui3

import app.cart.model.Loyalty2

private object CantProcessedLoyaltyKeyFactory : (Int, Loyalty2) -> String {
    override fun invoke(index: Int, item: Loyalty2): String {
        // The index suffix keeps keys unique when one product id appears more than once.
        return "cant-processed-loyalty-product-${item.productId}-$index"
    }
}
