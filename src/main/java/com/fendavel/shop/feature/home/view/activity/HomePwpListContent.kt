package com.fendavel.shop.feature.home.view.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cart.CartList
import app.message.MessageOverlay
import app.state.AtcState
import app.state.CartState
import theme.AstroThemeColors

@Composable
internal fun HomePwpListContent(
    activity: HomePwpListActivity,
    paddingValues: PaddingValues,
) {
    val context = LocalContext.current
    val viewModel = activity.pwpViewModel
    val pwpState by viewModel.pwpListState.collectAsStateWithLifecycle()
    val homePwpState by viewModel.homePwpState.collectAsStateWithLifecycle()
    // The initial values give the first composition a state before the flows emit.
    val atcState by viewModel.atcState.collectAsState(AtcState.Initial)
    val cartState by viewModel.cartState.collectAsState(CartState.Initial)
    // The provider is rebuilt whenever cartState changes, so quantity updates see current cart
    // ids.
    val cartItemIdProvider = remember(cartState) { derivedStateOf { CartItemIdProvider(cartState) } }

    var addedCount by remember { mutableStateOf(0) }
    var successMessage by remember { mutableStateOf("") }
    var errorMessage by remember { mutableStateOf("") }

    // Restarts on every new atcState; the callbacks write the local states read below.
    LaunchedEffect(atcState) {
        PwpCartResultCollector(activity, context, atcState, { addedCount = it }, { successMessage = it }, { errorMessage = it })
    }

    // Runs again when any of the three states changes, so the all-added check uses the latest
    // values.
    LaunchedEffect(atcState, pwpState, homePwpState) {
        PwpAllAddedSnackbarEffect(activity, context, homePwpState, pwpState, atcState)
    }

    // Show success message once, then clear it
    if (!successMessage.isBlank()) {
        MessageOverlay.showMessage(successMessage, 0, PaddingValues(bottom = 32.dp))
        // Clearing right after showing keeps later recompositions from showing the message again.
        successMessage = ""
    }

    // Show error message once, then clear it
    if (!errorMessage.isBlank()) {
        MessageOverlay.showBannerMessage(errorMessage, 0, PaddingValues(bottom = 32.dp))
        errorMessage = ""
    }

    CartList(
        modifier = Modifier
            .padding(paddingValues)
            .background(color = AstroThemeColors.pageBackground),
        homePwpState = homePwpState,
        pwpState = pwpState,
        onProductItemClick = PwpProductCardClickTracker(activity, context),
        onQuantityChanged = PwpCartUpdateHandler(activity, cartItemIdProvider),
        onAddCartItem = PwpAddToCartClickTracker(activity),
        onViewProductItem = PwpProductViewTracker(activity)
    )
}
