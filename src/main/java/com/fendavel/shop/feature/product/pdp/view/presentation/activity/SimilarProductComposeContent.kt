package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.ProductDetailUiModel
import state.SimilarProductsState
import theme.AppTheme

/**
 * Root composable: collects the view model streams and lays out the list, cart bar and cart popup.
 */
class SimilarProductComposeContent(private val activity: SimilarProductActivity) {

    @Composable
    operator fun invoke() {
        val similarProductsState = activity.viewModel.similarProductsState.observeAsState()
        val cartState = activity.viewModel.cartState.observeAsState()
        val cartProducts = activity.viewModel.cartProducts.observeAsState()
        // A Flow needs an initial value, so an empty ProductDetailUiModel is shown until the first
        // emission.
        val productDetail = activity.viewModel.productDetail.collectAsState(ProductDetailUiModel())
        val cartPopupState = activity.viewModel.cartPopupState.observeAsState()
        val cartBarState = activity.viewModel.cartBarState.observeAsState()
        // The set is mutated in place, so adding or clearing ids does not by itself trigger
        // recomposition.
        val selectedId = remember {
            mutableStateOf(mutableSetOf<String>())
        }
        val isFlag = remember {
            mutableStateOf(false)
        }
        val onFlagAction = remember(isFlag) {
            FlagStateAction(isFlag)
        }
        // Rebuilt whenever the cart state object changes.
        val cartSummary = remember(cartState.value) {
            derivedStateOf(CartStateSelector(cartState))
        }
        val loadMoreState = activity.viewModel.loadMoreState.collectAsState()
        val bottomPadding = remember {
            mutableStateOf(0.dp)
        }
        val onBottomPaddingChange = remember(bottomPadding) {
            BottomPaddingUpdater(bottomPadding)
        }
        // A fresh load drops the previous selection
        if (similarProductsState.value is SimilarProductsState.Loading) {
            selectedId.value.clear()
        }
        AppTheme {
            SimilarProductListContent(
                activity,
                onBottomPaddingChange,
                productDetail,
                isFlag,
                loadMoreState,
                similarProductsState,
                cartState,
                selectedId,
                cartSummary,
                cartProducts,
                bottomPadding,
                onFlagAction
            ).invoke()
        }
        // The bar and popup share isFlag with the list, so their click actions work on the same
        // flag the list reads.
        activity.productTracker.CartBar(
            Modifier,
            activity.isSuperProduct(),
            cartBarState.value,
            CartBarClickAction(activity, isFlag)
        )
        activity.productTracker.CartPopup(
            Modifier,
            cartPopupState.value,
            CartPopupClickAction(activity, isFlag)
        )
    }
}
