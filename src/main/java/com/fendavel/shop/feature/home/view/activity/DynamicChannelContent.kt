/*
 * Draws the product area of the dynamic channel screen inside the padding it is given. It reads
 * the product state on each composition. The idle state draws nothing and a failure is only
 * logged. A success shows the paged products together with the current cart lines.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
    private val channelState: State<ProductState?>,
    private val selectedIds: MutableState<MutableSet<Int>>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading channelState.value during composition subscribes this body, so any change to the
        // state recomposes it.
        val state = channelState.value
        if (state !is ProductState.Idle) {
            if (state is ProductState.Fail) {
                Timber.e((channelState.value as ProductState.Fail).message)
            } else if (state is ProductState.Success) {
                // collectAsLazyPagingItems has to run during composition. It collects the paging
                // flow held by the Success state and keeps the collection across recompositions.
                val pagingItems = (channelState.value as ProductState.Success).products.collectAsLazyPagingItems()
                // The cart models are rebuilt on every composition from the list given to the
                // constructor. The quantities shown therefore follow the cartItems this instance
                // was created with.
                val cartModels = CartItemListMapper.toCartItemModels(cartItems).toImmutableList()
                // Adding and changing a quantity go to the activity's cart calls; the list keeps
                // the cart lines to show each product's quantity.
                ProductList(
                    pagingItems,
                    modifier = Modifier.padding(paddingValues),
                    cartItems = cartModels,
                    onIncreaseQuantity = AddProductToCartReference(activity),
                    onDecreaseQuantity = OnProductQtyChangeReference(activity)
                )
            }
        }
    }
}
