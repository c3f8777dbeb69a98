/*
 * Composes the product detail page body from the State holders passed in by the activity.
 * Depending on the page state it draws nothing while loading, only logs on error, shows a shimmer
 * when idle, or builds the full product screen with handler objects that call back into the
 * activity. After that branch it draws the review sheet, the cart summary bar and the footer on
 * every composition. The class keeps State references rather than values and reads them inside
 * invoke, so Compose recomposes it when any state it reads changes.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import cartsummary.BottomBarState
import cartsummary.CartSummaryBar
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import util.orZero
import kotlinx.collections.immutable.toImmutableList
import logging.ErrorLogger
import pdpcompose.ProductDetailFooter
import app.campaign.ui.ProductDetailScreen
import pdpcompose.ProductDetailShimmer
import pdpcompose.ReviewBottomSheet
import product.pdp.BrandingContentsUiModel
import product.pdp.FlashSaleDetailUiModel
import product.pdp.PdpUiModel
import product.pdp.VariantUiModel
import pdpstate.CartState
import pdpstate.FooterState
import app.state4.PdpState
import app.state4.ProductsResult
import pdpstate.ReviewSheetState

class ProductDetailContentSlot(
    private val activity: ProductDetailPageActivity,
    private val dismissFlag: MutableState<Boolean>,
    private val variantSelectionState: State<Boolean>,
    private val productsResult: State<ProductsResult>,
    private val selectedVariantIds: MutableState<MutableSet<Int>>,
    private val expandedIds: MutableState<MutableSet<Int>>,
    private val pageState: State<PdpState>,
    private val isFavorite: State<Boolean>,
    private val coinData: State<CustomerCoinResponse.CoinData>,
    private val productState: State<CartState>,
    private val isSoldOut: State<Boolean>,
    private val selectedVariantId: State<Int?>,
    private val selectedNote: State<String>,
    private val voucherState: State<PdpUiModel?>,
    private val promoList: State<List<VariantUiModel>>,
    private val bundleState: State<FlashSaleDetailUiModel?>,
    private val shippingState: State<BrandingContentsUiModel?>,
    private val cartItems: State<List<CartDataModel>>,
    private val priceSummary: State<Pair<Double, Long>>,
    private val pwpItems: State<List<CartV1ItemDataModel.PwpItem>>,
    private val reviewState: State<ReviewSheetState>,
    private val bottomBarState: State<BottomBarState>,
    private val bottomBarHeight: MutableState<Dp>,
    private val footerState: State<FooterState>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // This runs on every composition while the result is Success, so both id sets are emptied
        // each time this slot recomposes in that state. The same sets are handed to the impression
        // trackers below. The sets are changed in place, and changing them this way does not by
        // itself trigger recomposition.
        if (productsResult.value is ProductsResult.Success) {
            selectedVariantIds.value.clear()
            expandedIds.value.clear()
        }

        when (pageState.value) {
            is PdpState.Loading -> {}

            is PdpState.Error -> {
                // An error only produces a log entry. Nothing is drawn for this state.
                ErrorLogger.log((pageState.value as? PdpState.Error)?.message ?: "")
            }

            is PdpState.Loaded -> {
                val modifier = Modifier.padding(paddingValues)
                val isFavoriteValue = isFavorite.value
                val coin = coinData.value.coin
                // The safe cast and the null-safe chain let a cart state that is not Loaded, or
                // one without an item, fall through to orZero instead of throwing.
                val loadedCart = productState.value as? CartState.Loaded
                val cartQuantity = loadedCart?.cartItem?.quantity.orZero()
                val isSoldOutValue = isSoldOut.value
                val hasSelectedVariant = selectedVariantId.value != null
                val note = selectedNote.value
                val voucher = voucherState.value
                val promos = promoList.value.toImmutableList()
                val content = activity.productViewModel.campaignContent.value
                val cartState = productState.value
                val result = productsResult.value
                val onBackClick = BackClickHandler(activity)
                val onShareClick = ShareClickHandler(activity)
                val onCartIconClick = CartIconClickHandler(activity)
                val onSearchClick = SearchClickHandler(activity)
                val productName = activity.productName
                val dismissFlagValue = dismissFlag.value
                val bundle = bundleState.value
                val screenIndex = activity.screenIndex
                val shipping = shippingState.value
                // Handlers are built again on every composition of this branch. They hold State
                // references, not values, so anything they read is read at click time.
                val onAddToCart = AddToCartHandler(activity, cartItems, priceSummary, selectedVariantId, bundleState)
                val onPwpAddToCart =
                    PwpAddToCartHandler(activity, cartItems, priceSummary, selectedVariantId, bundleState, pwpItems)
                val onIncrease = IncreaseQuantityHandler(activity, voucherState, cartItems, priceSummary)
                val onDecrease = DecreaseQuantityHandler(activity, voucherState, cartItems, priceSummary)
                val onProductInfoClick = ProductInfoClickHandler(activity, voucherState)
                val onProductImpression = ProductImpressionTracker(activity, selectedVariantIds, voucherState)
                // Only this handler is remembered, keyed on the dismiss flag state, so the same
                // instance survives recompositions.
                val onDismissFlagChange = remember(dismissFlag) { DismissFlagUpdater(dismissFlag) }
                // All arguments are positional, so their order must match ProductDetailScreen's
                // parameter list exactly. Swapping two values of the same type would still
                // compile.
                ProductDetailScreen(
                    voucher,
                    coin,
                    cartQuantity,
                    modifier,
                    isFavoriteValue,
                    hasSelectedVariant,
                    note,
                    cartState,
                    promos,
                    result,
                    onBackClick,
                    onAddToCart,
                    onPwpAddToCart,
                    onShareClick,
                    onIncrease,
                    onDecrease,
                    onProductInfoClick,
                    onProductImpression,
                    onCartIconClick,
                    onSearchClick,
                    onDismissFlagChange,
                    RecommendationImpressionTracker(activity, expandedIds, voucherState),
                    PageIndexChangeListener(activity),
                    VariantSelectHandler(activity),
                    screenIndex,
                    productName,
                    dismissFlagValue,
                    isSoldOutValue,
                    content,
                    bundle,
                    VoucherSelectHandler(activity),
                    VoucherListClickHandler(activity),
                    shipping,
                    ShippingInfoClickHandler(activity)
                )
            }

            is PdpState.Idle -> {
                ProductDetailShimmer()
            }

            else -> {}
        }

        val promoListValue = promoList.value
        // The promo list value is the remember key, so a new list rebuilds the derived state.
        // Inside it, HasPromoCalculation reads promoList itself.
        val hasPromo = remember(promoListValue) { derivedStateOf(HasPromoCalculation(promoList)) }
        val keyboardController = LocalSoftwareKeyboardController.current
        val isVariantSelectionShown = variantSelectionState.value
        // Hides the keyboard whenever the variant selection becomes visible
        LaunchedEffect(
            isVariantSelectionShown,
            remember(variantSelectionState, keyboardController) {
                // The block is remembered per state holder and controller. The effect is keyed on
                // the current visibility, so it is relaunched every time visibility flips.
                KeyboardHideEffect(keyboardController, variantSelectionState)
            }
        )
        // The review sheet sits outside the page-state branch, so it is composed even while
        // loading or on error. Its state decides what it shows.
        ReviewBottomSheet(state = reviewState.value, onDismiss = ReviewSheetDismissHandler(activity))
        val regularItemsKey = cartItems.value
        // Both calculations are keyed on the same cart list value, so a new list rebuilds the
        // regular and the modifier derived states together.
        val regularCartItems = remember(regularItemsKey) {
            derivedStateOf(RegularCartItemsCalculation(activity, cartItems))
        }
        val modifierItemsKey = cartItems.value
        val modifierCartItems = remember(modifierItemsKey) {
            derivedStateOf(ModifierCartItemsCalculation(activity, cartItems))
        }
        // The summary bar and the footer both take bottomBarHeight as their bottom padding, so any
        // change to it moves both.
        CartSummaryBar(
            state = bottomBarState.value,
            regularItems = regularCartItems.value.toImmutableList(),
            modifierItems = modifierCartItems.value.toImmutableList(),
            onIncreaseClick = CartSummaryIncreaseHandler(activity, voucherState, cartItems, priceSummary),
            onDecreaseClick = CartSummaryDecreaseHandler(activity, voucherState, cartItems, priceSummary),
            onCheckoutClick = CartSummaryCheckoutHandler(activity),
            onItemClick = CartSummaryItemClickHandler(activity),
            isVariantSelectionShown = variantSelectionState.value,
            onExpandClick = CartSummaryExpandHandler(activity),
            hasPromo = hasPromo.value,
            bottomPadding = bottomBarHeight.value
        )
        ProductDetailFooter(
            state = footerState.value,
            bottomPadding = bottomBarHeight.value,
            onPrimaryClick = FooterPrimaryClickHandler(activity),
            onSecondaryClick = FooterSecondaryClickHandler(activity)
        )
    }
}
