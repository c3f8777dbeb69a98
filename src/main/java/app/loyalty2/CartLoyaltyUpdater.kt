/*
 * Sets the quantity of one loyalty product in a cart, or removes that product, and passes the new
 * cart model to the result callback. A location id of 321 picks the special loyalty list, and any
 * other id picks the regular list. The list is copied into a new ArrayList before it is edited, so
 * the input model's list object is left unchanged.
 */
package app.loyalty2

import app.lists.replaceMatching
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty

object CartLoyaltyUpdater {
    @JvmStatic
    fun updateLoyaltyItems(
        loyalty: Loyalty,
        cartInfoModel: CartInfoModel,
        actionSelect: Int,
        quantity: Int,
        result: (CartInfoModel) -> Unit,
    ) {
        // An actionSelect of 0 throws IllegalArgumentException. Values other than 1, 2 and 3 leave
        // the list as it was but still return a copied cart.
        require(actionSelect != 0)
        // Items with location id 321 are kept in the special loyalty cart
        val updatedItems = (
            when (loyalty.locationId) {
                321 -> ArrayList(
                    cartInfoModel.loyaltyCartSpecial
                        .orEmpty()
                )

                else -> ArrayList(
                    cartInfoModel.loyaltyCart
                        .orEmpty()
                )
            }
            ).apply {
            when (actionSelect) {
                1, 2 -> {
                    // Actions 1 and 2 act alike. With quantity 4, the entry whose productId
                    // matches is replaced by a copy of loyalty that has quantity 4.
                    val updatedItem = loyalty.copy(productQuantity = quantity)
                    replaceMatching(updatedItem, this) { item ->
                        item.productId == loyalty.productId
                    }
                }

                // Removes every entry with this productId, including duplicates.
                3 -> removeAll { it.productId == loyalty.productId }
            }
        }

        // Writes the edited list back to the field it was read from, using the same 321 check.
        val updatedCart =
            when (loyalty.locationId) {
                321 -> {
                    cartInfoModel.copy(
                        loyaltyCartSpecial = updatedItems
                    )
                }

                else -> {
                    cartInfoModel.copy(
                        loyaltyCart = updatedItems
                    )
                }
            }

        result(updatedCart)
    }
}
