/*
 * Reads two view model streams as Compose state, so each emission recomposes the screen. Until the
 * product state is Success, only the title bar is shown.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.state4.CartState
import app.state4.ProductsState
import com.fendavel.shop.data.cart.model.toCartDataModel
import kotlinx.collections.immutable.toImmutableList
import similarlist.SimilarProductList
import theme.AppTheme

/**
 * Root composable: collects the view model streams and lays out the title bar and the list, whose cards show what
 * the cart holds.
 */
class SimilarProductComposeContent(private val activity: SimilarProductActivity) {

    @Composable
    operator fun invoke() {
        val similarProductsState = activity.viewModel.similarProduct.collectAsState()
        val cartState = activity.viewModel.variantBottomBar.collectAsState()
        AppTheme {
            Scaffold(topBar = { SimilarTitleContent(activity).invoke() }) { padding ->
                val state = similarProductsState.value
                if (state is ProductsState.Success) {
                    // The list is empty unless the cart state is Loaded with non-null data and
                    // items. Each item is converted to CartDataModel for the cards.
                    val cartItems = (cartState.value as? CartState.Loaded)?.cartData?.cartItems.orEmpty().map { it.toCartDataModel() }
                    // The two no-op lambdas and false fill the remaining options, and the
                    // Scaffold's inner padding keeps the list clear of the top bar.
                    SimilarProductList(
                        state.products.collectAsLazyPagingItems(),
                        cartItems.toImmutableList(),
                        SimilarProductQtyChangeReference(activity),
                        SimilarProductAddToCartRef(activity),
                        SimilarProductOpenDetailRef(activity),
                        SimilarProductFavoriteRef(activity),
                        {},
                        false,
                        {},
                        Modifier.padding(padding),
                    )
                }
            }
        }
    }
}
