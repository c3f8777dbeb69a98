package com.fendavel.shop.feature.product.wishlist.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.cart.model.toCartDataModels
import alerts.TitleSubtitle
import mappers.toImmutableCartItems
import mappers.toImmutableFavorites
import uitext.stringResource
import app.ui.topbar.FavoriteCartList
import wishlistui.WishlistEmptyPlaceholder

/**
 * Draws the wishlist body for the current WishListState. It holds the same state objects as the
 * screen, so changes made here are seen there too.
 */
internal class WishlistContentLambda(
    private val wishlistState: State<WishListState>,
    private val favoriteIds: MutableState<MutableSet<Int>>,
    private val activity: WishlistActivity,
    private val cartItems: MutableState<MutableList<CartV1ItemDataModel.CartItem>>,
    private val isBusy: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading wishlistState.value while composing makes this recompose whenever the state is
        // replaced. Error draws nothing.
        when (wishlistState.value) {
            is WishListState.Loading -> TitleSubtitle(
                icon = R.drawable.ic_wishlist_empty,
                title = stringResource(R.string.text_title_wishlist_empty),
                subtitle = stringResource(R.string.text_message_wishlist_empty),
                isActionOptional = true,
                buttonText = stringResource(R.string.text_title_wishlist_empty),
                action = WishlistEmptyAction(activity)
            )

            is WishListState.Empty -> {
                WishlistEmptyPlaceholder()
                // Entering Empty drops every remembered favourite id, so a later Success starts
                // with none of them marked.
                favoriteIds.value.clear()
            }

            is WishListState.Success -> {
                // Kotlin cannot smart-cast a property getter such as value. The enclosing branch
                // has already matched Success.
                val contentState = wishlistState.value as WishListState.Success
                // isBusy is read here, so the list recomposes whenever the submitting flag flips.
                FavoriteCartList(
                    wishlistItems = toImmutableFavorites(contentState.items),
                    cartItems = toImmutableCartItems(toCartDataModels(cartItems.value)),
                    editAction = EditItemAction(activity, isBusy),
                    addAction = AddItemAction(activity),
                    selectItemAction = SelectItemAction(activity),
                    toggleFavoriteAction = FavoriteToggleAction(activity),
                    viewItemListAction = ViewItemListAction(activity, favoriteIds),
                    isBusy = isBusy.value
                )
            }

            is WishListState.Error -> Unit
        }
    }
}
