/*
 * Draws the body of the similar-products screen and its cart bottom bar. On a Success state it
 * turns the paged data into list items, maps the loaded cart into cart data, and renders
 * SimilarProductList with callbacks that lead back into the activity. A Fail state's error is
 * passed to ue0.a_2.a.c. After that, whatever the state, it runs an effect keyed on the sheet
 * visibility, derives selected and unselected cart items from cartItems, and shows CartBottomBar
 * with the pricing state and the layout's bottom padding.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.cart.model.mapCartItems
import kotlin.jvm.internal.Lambda
import presentation.CartItemState
import presentation.SimilarProductStateWithPaging
import alerts.CartBottomBar
import productcomponent.PricingState
import similarlist.SimilarProductList
import u0.j3
import u0.j_2
import u0.p1_2

class SimilarProductBodyContent(
    private val activity: SimilarProductActivity,
    private val booleanState: p1_2<Boolean>,
    private val isVisibleState: j3<Boolean?>,
    private val similarProductState: j3<SimilarProductStateWithPaging>,
    private val cartItemState: j3<CartItemState>,
    private val expandedItemIds: p1_2<Set<Int>>,
    private val cartItems: j3<List<CartV1ItemDataModel.CartItem>>,
    private val productInfoState: j3<PricingState>,
    private val layoutMetrics: p1_2<w2.e_2>,
    private val onRefresh: () -> Unit
) : Lambda<Unit>(3), Function3<b0.t1_2, j_2, Int, Unit> {

    override fun invoke(it: b0.t1_2, composer: j_2, changed: Int) {
        var dirtyApply = changed
        // When changed has none of the 0xe bits set, dirtyApply gets 4 if composer.K(it) returns
        // true and 2 otherwise. The skip check below reads that combined value.
        if ((changed and 0xe) == 0) {
            dirtyApply = changed or (if (composer.K(it)) 4 else 2)
        }

        // Skip recomposition when the inputs are unchanged
        if ((dirtyApply and 0x5b) == 18 && composer.i()) {
            composer.E()
        } else {
            // Only Fail and Success produce content here. Any other state draws no list, but the
            // effect and the bottom bar after the when block still run.
            val similarState = similarProductState.value
            composer.v(1053739065)
            when (similarState) {
                is SimilarProductStateWithPaging.Fail -> {
                    // Failed to load similar products
                    ue0.a_2.a.c((similarProductState.value as SimilarProductStateWithPaging.Fail).error)
                }

                is SimilarProductStateWithPaging.Success -> {
                    // Success
                    val lazyPagingItems = f5.e_2.a(
                        (similarProductState.value as SimilarProductStateWithPaging.Success).data,
                        composer
                    )

                    // Get cart items for mapping
                    val loadedCart = cartItemState.value as? CartItemState.Loaded
                    // A cart that is not Loaded, or that has no data, yields an empty list, so the
                    // similar products still render with an empty cart mapping.
                    val cartItemsList = loadedCart?.data?.items ?: emptyList()

                    // Create cart data for the list
                    val cartDataList = a5.r_2.M(mapCartItems(cartItemsList))
                    val onQtyChange = SimilarProductQtyChangeReference(activity)
                    val onAddToCart = SimilarProductAddToCartRef(activity)
                    val onOpenDetail = SimilarProductOpenDetailRef(activity)
                    val onFavorite = SimilarProductFavoriteRef(activity)
                    val onTrackImpression = SimilarProductImpressionTracker(activity, expandedItemIds)
                    val showLoading = booleanState.value
                    val loadingState = booleanState
                    composer.v(1157296644)
                    val loadingChanged = composer.K(loadingState)
                    var onDismissCartSheet = composer.w()
                    // The stored DismissCartSheetAction is rebuilt and saved with composer.p only
                    // when composer.K(loadingState) is true or the value from composer.w() is
                    // j_2.a_2.a. Otherwise the stored instance is reused.
                    if (loadingChanged || onDismissCartSheet == j_2.a_2.a) {
                        onDismissCartSheet = DismissCartSheetAction(loadingState)
                        composer.p(onDismissCartSheet)
                    }
                    composer.J()
                    SimilarProductList(
                        lazyPagingItems,
                        cartDataList,
                        onQtyChange,
                        onAddToCart,
                        onOpenDetail,
                        onFavorite,
                        onTrackImpression,
                        showLoading,
                        onDismissCartSheet as () -> Unit,
                        composer,
                        8,
                        0
                    )
                }

                else -> Unit
            }
            // Matches the composer.v call before the when block; each composer.v in this method is
            // followed by exactly one composer.J.
            composer.J()

            val keyboardController: b2.y2_2 = b2.j2_2.a(composer)
            val isVisible = isVisibleState.value
            val visibleState = isVisibleState
            composer.v(511388516)
            val effectKeysChanged = composer.K(visibleState) or composer.K(keyboardController)
            var dismissEffect = composer.w()
            // Uses the same caching as the dismiss action, keyed on both the visibility state and
            // the keyboard controller, so a different keyboard controller also rebuilds
            // DismissWhenTrueCoroutine.
            if (effectKeysChanged || dismissEffect == j_2.a_2.a) {
                dismissEffect = DismissWhenTrueCoroutine(keyboardController, visibleState, null)
                composer.p(dismissEffect)
            }
            composer.J()
            u0.w0_2.f(isVisible, dismissEffect as Function2<Any?, Any?, Any?>, composer)

            // Selected and unselected cart items for the bottom bar
            val cartItemsValue = cartItems.value
            composer.v(1157296644)
            val cartItemsChanged = composer.K(cartItemsValue)
            var cartItemsForBottomBar = composer.w()
            if (cartItemsChanged || cartItemsForBottomBar == j_2.a_2.a) {
                // Both derived lists are cached per cartItems value and built by c20.h.y from
                // mappers that hold the cartItems state itself, not the snapshot used as the key.
                cartItemsForBottomBar = c20.h.y(SimilarProductCartMapper(activity, cartItems))
                composer.p(cartItemsForBottomBar)
            }
            composer.J()
            val cartItemsForBottomBarState = cartItemsForBottomBar as j3<*>

            val unselectedCartItemsValue = cartItems.value
            composer.v(1157296644)
            val unselectedChanged = composer.K(unselectedCartItemsValue)
            var unselectedItems = composer.w()
            if (unselectedChanged || unselectedItems == j_2.a_2.a) {
                unselectedItems = c20.h.y(UnselectedSimilarProductsMapper(activity, cartItems))
                composer.p(unselectedItems)
            }
            composer.J()
            val unselectedItemsState = unselectedItems as j3<*>

            val pricingUiState = productInfoState.value
            // The derived states are read as untyped lists and passed through a5.r_2.P before they
            // reach the bottom bar.
            val selectedCartItems = a5.r_2.P(cartItemsForBottomBarState.value as List<*>)
            val unselectedCartItems = a5.r_2.P(unselectedItemsState.value as List<*>)
            // A null visibility value counts as collapsed.
            val isCartExpanded = isVisibleState.value ?: false
            val bottomPadding = layoutMetrics.value.X
            // The bottom bar's handlers are new instances bound to the activity. Two of them
            // receive booleanState, the same flag that supplies showLoading to the list and keys
            // its dismiss action.
            CartBottomBar(
                null,
                pricingUiState,
                selectedCartItems,
                unselectedCartItems,
                SimilarProductSelectCartItemHandler(activity),
                SimilarProductQuantityChange(activity),
                SimilarProductCartItemHandler(activity),
                SimilarProductVisibilityHandler(activity, booleanState),
                isCartExpanded,
                SimilarProductAddToCart(activity, onRefresh, booleanState),
                null,
                false,
                bottomPadding,
                composer,
                0,
                0,
                3073
            )
        }
    }
}
