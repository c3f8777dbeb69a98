/*
 * Renders the similar-products section as one lazy-list item. When invoked, it reads the product
 * list from the weight state and the cart lines from the item state, wraps both as immutable
 * collections and passes them, together with every stored callback, to SimilarProductsSection. The
 * class is itself a composable function over LazyItemScope, so it can be used directly as item
 * content. The changed and changed1 arguments are accepted but never stored.
 */
package app.campaign.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.products.SimilarProductsSection
import app.state4.CartState
import app.state4.ProductsResult
import app.util.toImmutable
import com.fendavel.shop.data.cart.model.toCartDataModels
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel

class CartProductItem(private val itemState: CartState, private val weightState: ProductsResult, private val onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit, private val onQuantityChanged: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit, private val onVariantSelected: (Int, String, ProductUiModel, Int) -> Unit, private val onDismiss: (ProductUiModel) -> Unit, private val onOptionToggled: (Int, Boolean, Boolean) -> Unit, private val onRetry: () -> Unit, private val enabled: Boolean, private val onClose: () -> Unit, changed: Int, changed1: Int) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Invoke this only while weightState is ProductsResult.Success, because the cast is
        // unchecked.
        val products = weightState.let { (it as ProductsResult.Success).products }
        // Any state other than CartState.Loaded gives an empty list, so the section receives no
        // cart products.
        val cartProducts = itemState.let {
            if (it is CartState.Loaded) it.cartData.items() else emptyList()
        }

        // Cart items go through toCartDataModels before being made immutable, and the callbacks
        // and enabled flag are forwarded unchanged.
        SimilarProductsSection(products = products.toImmutable(), cartProducts = cartProducts.toCartDataModels().toImmutable(), onChangeCart = onChangeCart, onQuantityChanged = onQuantityChanged, onVariantSelected = onVariantSelected, onDismiss = onDismiss, onOptionToggled = onOptionToggled, onRetry = onRetry, enabled = enabled, onClose = onClose)
    }

}
