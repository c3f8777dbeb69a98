/*
 * Builds LazyColumn item keys from the row index and productId.
 */
package loyalty.ui

import app.cart.model.LoyaltyItemUiModel

internal val loyaltyKeyFactory: (Int, LoyaltyItemUiModel) -> Any = { index, item ->
    "loyalty-product-$index-${item.productId}"
}
