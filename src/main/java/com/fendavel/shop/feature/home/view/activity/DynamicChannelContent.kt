package com.fendavel.shop.feature.home.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import app.cart.ui5.ProductList
import app.mapping.CartItemListMapper
import app.state.ProductState
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

internal class DynamicChannelContent(
    private val cartItems: List<CartV1ItemDataModel.CartItem>,
    private val activity: DynamicChannelActivity,
    private val expandedState: MutableState<Boolean>,
    private val channelState: State<ProductState>,
    private val selectedIds: MutableState<MutableSet<Int>>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val state = channelState.value
        // Idle draws nothing, and Fail only logs its message.
        if (state !is ProductState.Idle) {
            if (state is ProductState.Fail) {
                Timber.e((channelState.value as ProductState.Fail).message)
            } else if (state is ProductState.Success) {
                // Paging items are collected only in the Success branch.
                val pagingItems = (channelState.value as ProductState.Success).products.collectAsLazyPagingItems()
                val cartModels = CartItemListMapper.toCartItemModels(cartItems).toImmutableList()
                val onItemClick = ItemClickRef(activity)
                val onItemLongClick = ItemLongClickRef(activity)
                val onItemView = ItemViewRef(activity)
                val onFavoriteClick = FavoriteClickListenerRef(activity)
                val isExpanded = expandedState.value
                // Because it is remembered per expandedState, onClose stays the same instance
                // across recompositions, while the other handlers are rebuilt each time.
                val onClose = remember(expandedState) { ResetBooleanStateAction(expandedState) }
                val onAddToCartAnalytics = AddToCartAnalyticsHandler(activity)
                val onProductListAnalytics = ProductListAnalyticsHandler(activity)
                // Shares selectedIds with the impression handler, so indices already seen stay
                // suppressed across recompositions.
                val onImpression = ProductImpressionHandler(activity, selectedIds)
                // The second parameter of ProductList keeps its default value
                ProductList(
                    pagingItems,
                    cartItems = cartModels,
                    isExpanded = isExpanded,
                    onClose = onClose,
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick,
                    onAddToCartAnalytics = onAddToCartAnalytics,
                    onItemView = onItemView,
                    onProductListAnalytics = onProductListAnalytics,
                    onFavoriteClick = onFavoriteClick,
                    onImpression = onImpression
                )
            }
        }
    }
}
