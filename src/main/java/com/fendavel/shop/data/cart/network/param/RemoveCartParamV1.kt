/*
 * Holds nullable request fields for removing one cart entry.
 */
package com.fendavel.shop.data.cart.network.param

data class RemoveCartParamV1(
    val id: Int?,
    val productId: Int?,
    val cartType: String?,
    val cartItemType: String?
){
    /**
     * Each constant carries its string code in type.
     */
    enum class CartItemType(val type: String){
        Regular("CART_ITEM_TYPE_REGULAR"),
        Pwp("CART_ITEM_TYPE_PWP"),
        Loyalty("CART_ITEM_TYPE_LOYALTY")
    }
}
