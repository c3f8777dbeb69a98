/*
 * Sealed set of actions, each a data class carrying its payload plus an isSuper flag; because the
 * class is sealed, an exhaustive when over CartAction must handle all six subclasses.
 */
package app.state

import app.customer.address.CategoryDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

sealed class CartAction {
    /**
     * The product id travels with its grammation as a plain string.
     */
    data class ShowProductDetail(val productId: Int, val grammation: String, val isSuper: Boolean): CartAction()
    data class SetItemToFavorite(val productId: Int, val isFavorite: Boolean, val isSuper: Boolean): CartAction()
    /**
     * Bundles the change request parameters with the product's weight data, so one action carries
     * both to the handler.
     */
    data class AddProductToCart(
        val param: ChangeCartParam,
        val data: ProductWeightDataModel,
        val isSuper: Boolean
    ): CartAction()
    /**
     * The three screen-opening actions take a nullable category, so handlers must accept
     * null.
     */
    data class OpenCategoryById(val category: CategoryDataUiModel?, val isSuper: Boolean): CartAction()
    data class OpenCategory(val category: CategoryDataUiModel?, val isSuper: Boolean): CartAction()
    data class OpenCatalogue(val category: CategoryDataUiModel?, val isSuper: Boolean): CartAction()
}
