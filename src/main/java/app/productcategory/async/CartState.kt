/*
 * Holds instant and super cart entries; counts are stored separately, not derived from the lists.
 */
package app.productcategory.async

import com.fendavel.shop.data.cart.model.CartDataModel

data class CartState(
    val instantCart: List<CartDataModel> = emptyList(),
    val superCart: List<CartDataModel> = emptyList(),
    val instantCartCount: Int = 0,
    val superCartCount: Int = 0,
)
