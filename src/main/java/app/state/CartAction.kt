package app.state

import app.customer.address.CategoryDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

sealed class CartAction {
    /**
     * Every action carries isSuper alongside its own payload.
     */
    data class OpenDetailScreenAction(val productId: Int, val productGrammation: String, val isSuper: Boolean): CartAction()
    data class SetItemToFavoriteAction(val productId: Int, val isFavorite: Boolean, val isSuper: Boolean): CartAction()
    data class OnAddProductToCartAction(
        val param: ChangeCartParam,
        val data: ProductWeightDataModel,
        val isSuper: Boolean
    ): CartAction()
    /**
     * The three screen-opening actions take a nullable categoryDataModel, so handlers must accept
     * null.
     */
    data class OpenFlashSaleCatalogueScreenAction(val categoryDataModel: CategoryDataUiModel?, val isSuper: Boolean): CartAction()
    data class OpenCategoryScreenAction(val categoryDataModel: CategoryDataUiModel?, val isSuper: Boolean): CartAction()
    data class OpenCatalogueScreenAction(val categoryDataModel: CategoryDataUiModel?, val isSuper: Boolean): CartAction()
}
