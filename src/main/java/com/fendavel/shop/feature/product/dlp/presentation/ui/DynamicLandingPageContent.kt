/*
 * Composes the landing page from the states the activity hands in, wiring each screen callback to
 * a small handler object that calls back into the activity or its view model. The cart screen is
 * emitted first, then the age dialog, then two bottom sheets drawn by the product repository.
 * ageConfirmedState is shared by the refresh action, the terms reset and both sheet handlers, so a
 * change made by any of them reaches the others.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.state4.CartState
import app.home.state.DialogAction
import com.fendavel.shop.feature.product.dlp.ProductsState
import app.home.state.UiEffect
import app.product.ui.VoucherGimmickUiModel
import config.ConfigProductsState
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import app.cart.compose.CartScreen
import theme.ThemeAccess

// Themed screen content: the landing page, the age confirmation dialog and both bottom sheets.
internal class DynamicLandingPageContent(
    private val activity: DynamicLandingPageActivity,
    private val ageConfirmedState: MutableState<Boolean>,
    private val uiState: State<UiEffect>,
    private val contentState: State<ProductsState>,
    private val bannerState: State<CartState>,
    private val weightState: State<VoucherGimmickUiModel>,
    private val configState: State<ConfigProductsState>,
    private val isLoggedIn: State<Boolean?>,
    private val isRefreshing: State<Boolean>,
    private val dialogState: State<DialogAction>,
    private val channelState: State<VelviVelBottomSheetState>,
    private val bottomSheetState: State<ModifierItemBottomSheetState>
) {
    @Composable
    operator fun invoke(themeAccess: ThemeAccess) {
        // Each State is read with .value here, so a change to any of them recomposes this whole
        // call; a null login flag counts as logged out.
        CartScreen(
            state = uiState.value,
            productsState = contentState.value,
            cartState = bannerState.value,
            weightOption = weightState.value,
            configState = configState.value,
            isLoggedIn = isLoggedIn.value ?: false,
            onRefresh = RefreshAction(activity, ageConfirmedState),
            onEvent = HandleEventReference(activity),
            onAddToCartWithWeight = AddToCartWithWeightHandler(activity),
            onAddProductToCart = AddProductToCartReference(
                activity.viewModel
            ),
            onGotoDetailPage = GotoPdpReference(activity),
            onFavoriteClick = FavoriteClickHandler(activity),
            onGotoModifierItemBottomSheet = GotoDynamicChannelReference(activity),
            onGotoCart = GotoCartReference(activity),
            onBackPressed = OnBackPressedReference(activity.onBackPressedDispatcher),
            onLoadSlug = LoadSlugAction(activity),
            onHandleTermAndCondition = remember(ageConfirmedState) {
                // Remembered per ageConfirmedState, so the same reset action survives
                // recompositions, while the other handlers are built anew each time.
                ResetFlagAction(ageConfirmedState)
            },
            ageConfirmed = ageConfirmedState.value,
            hasRefresh = isRefreshing.value
        )
        showAgeConfirmation(
            dialogAction = dialogState.value,
            onUnder21 = SendEventAction(activity),
            onOver21 = ConfirmAgeAction(activity, dialogState)
        )
        // This sheet takes its login status from the app preferences at composition time, not from
        // the isLoggedIn state used above.
        activity.productRepository.showContent(
            modifier = Modifier,
            isLoggedIn = activity.viewModel.appPreference.isLoggedIn(),
            bottomSheetState = channelState.value,
            onAction = CartEventHandler(
                activity = activity,
                confirmedState = ageConfirmedState
            )
        )
        // The second sheet mirrors the first but takes its state from bottomSheetState and sends
        // its events through ProductEventHandler.
        activity.productRepository.showDetail(
            modifier = Modifier,
            bottomSheetState = bottomSheetState.value,
            onAction = ProductEventHandler(
                activity = activity,
                confirmedState = ageConfirmedState
            )
        )
    }
}
