package app.loyalty2

import app.lists.replaceMatching
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty

object CartLoyaltyUpdater {
    @JvmStatic
    fun updateLoyaltyItems(
        loyaltyItem: Loyalty,
        cartInfo: CartInfoModel,
        updateAction: Int,
        targetQuantity: Int,
        result: (CartInfoModel) -> Unit,
    ) {
        // Zero throws IllegalArgumentException; other values besides 1, 2 and 3 leave the items
        // unchanged.
        require(updateAction != 0)
        // Items with location id 321 are kept in the special loyalty cart
        val updatedItems = (
            when (loyaltyItem.locationId) {
                // Copies into a new list so the caller's cart list is not mutated; a null list
                // starts empty.
                321 -> ArrayList(
                    cartInfo.loyaltyCartSpecial
                        .orEmpty()
                )

                else -> ArrayList(
                    cartInfo.loyaltyCart
                        .orEmpty()
                )
            }
            ).apply {
            when (updateAction) {
                1, 2 -> {
                    val updatedItem = loyaltyItem.copyWithProductQuantity(targetQuantity)
                    replaceMatching(updatedItem, this) { item ->
                        item.productId == loyaltyItem.productId
                    }
                }

                // Removes every entry with that productId, not only the first.
                3 -> removeAll { it.productId == loyaltyItem.productId }
            }
        }

        // Must branch on locationId as above so the edited list returns to the list it came from.
        val updatedCart =
            when (loyaltyItem.locationId) {
                321 -> {
                    cartInfo.copy(
                        loyaltyCartSpecial = updatedItems
                    )
                }

                else -> {
                    cartInfo.copy(
                        loyaltyCart = updatedItems
                    )
                }
            }

        result(updatedCart)
    }
}
