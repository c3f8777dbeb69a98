/*
 * Picks the wishlist body from the current WishlistUiState. Loading shows the empty-wishlist
 * message with a button handled by LoginEventHandler. Empty shows a placeholder, Success shows the
 * favourites list next to the cart items, and Error draws nothing. The callback objects are
 * rebuilt on each composition and bound to the activity, and the favourite-id set is only passed
 * to ViewItemListAction.
 */
package com.fendavel.shop.feature.product.wishlist.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.cart.model.toCartDataModels
import alerts.TitleSubtitleSection.TitleSubtitle
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toImmutableList
import app.ui.topbar.FavoriteCartList
import wishlistui.WishlistEmptyPlaceholder

/**
 * Draws the wishlist body for the current WishlistUiState. It holds the same state objects as the
 * screen, so changes made here are seen there too.
 */
internal class WishlistContentLambda(
    private val wishlistState: State<WishlistUiState>,
    private val favoriteIds: MutableState<MutableSet<Int>>,
    private val activity: WishlistActivity,
    private val cartItems: MutableState<MutableList<CartV1ItemDataModel.CartItem>>,
    private val isBusy: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (wishlistState.value) {
            is WishlistUiState.Loading -> TitleSubtitle(
                iconId = R.drawable.ic_wishlist_empty,
                title = stringResource(R.string.text_title_wishlist_empty),
                subTitle = stringResource(R.string.text_message_wishlist_empty),
                showButton = true,
                buttonText = stringResource(R.string.text_title_wishlist_empty),
                action = LoginEventHandler(activity)
            )

            is WishlistUiState.Empty -> {
                WishlistEmptyPlaceholder()
                // This mutates the set in place instead of assigning a new one, so it repeats on
                // every composition of Empty, and favoriteIds itself signals no change to its
                // readers.
                favoriteIds.value.clear()
            }

            is WishlistUiState.Success -> {
                // The value is read a second time, so the cast depends on it still being the
                // Success seen by the when.
                val contentState = wishlistState.value as WishlistUiState.Success
                // Cart items are converted again on each composition. enableSwipe follows isBusy,
                // which WishlistScreenLambda sets to true after an edit-cart error.
                FavoriteCartList(
                    favoriteItems = contentState.items.toImmutableList(),
                    cartItems = toCartDataModels(cartItems.value).toImmutableList(),
                    onChangeCart = EditItemAction(activity, isBusy),
                    onChangeItem = AddItemAction(activity),
                    onIndexText = SelectItemAction(activity),
                    onIndexFlags = FavoriteToggleAction(activity),
                    onItemSelect = ViewItemListAction(activity, favoriteIds),
                    enableSwipe = isBusy.value
                )
            }

            is WishlistUiState.Error -> Unit
        }
    }
}
