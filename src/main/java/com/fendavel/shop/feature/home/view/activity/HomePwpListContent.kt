/*
 * Builds the body of the PWP list screen. It turns the view model's flows and LiveData into
 * Compose state and runs two effects that react to add-to-cart results. It shows one-shot success
 * and error overlays, then renders CartList with callbacks backed by the activity. The collector
 * effect writes addedCount and the two message states. The composable body reads those messages,
 * shows them and blanks them. Cart item ids reach the quantity handler through a derived state
 * that is rebuilt whenever the cart state's value changes.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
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
    val pwpState = viewModel.countState.collectAsStateWithLifecycle()
    val homePwpState = viewModel.itemsState.collectAsStateWithLifecycle()
    // The initial values give the first composition a state before the data arrives.
    val atcState = viewModel.screenState.observeAsState(AtcState.Idle)
    val cartState = viewModel.bannerState.observeAsState(CartState.Idle)
    // Keyed on cartState.value, so a fresh derived state is built each time the cart state object
    // changes. CartItemIdProvider is the calculation that derivedStateOf runs.
    val cartItemIdProvider = remember(cartState.value) { derivedStateOf(CartItemIdProvider(cartState)) }

    // Starts at 0 and survives recomposition. Only the result collector receives it.
    val addedCount = remember { mutableStateOf(0) }
    val successMessageState = remember { mutableStateOf("") }
    val errorMessageState = remember { mutableStateOf("") }
    var successMessage by successMessageState
    var errorMessage by errorMessageState

    // Restarts on every new atcState; the collector writes the local states read below.
    LaunchedEffect(atcState.value) {
        PwpCartResultCollector(activity, context, atcState, addedCount, successMessageState, errorMessageState).collect()
    }

    // Restarts whenever the add-to-cart state, the count or the item list changes, so the
    // all-added snackbar check always runs with the latest values.
    LaunchedEffect(atcState.value, pwpState.value, homePwpState.value) {
        PwpAllAddedSnackbarEffect(activity, context, homePwpState, pwpState, atcState)()
    }

    // Show success message once, then clear it
    if (!successMessage.isBlank()) {
        MessageOverlay.showMessage(successMessage, 0, PaddingValues(bottom = 32.dp))
        successMessage = ""
    }

    // Show error message once, then clear it
    if (!errorMessage.isBlank()) {
        MessageOverlay.showBannerMessage(errorMessage, 0, PaddingValues(bottom = 32.dp))
        errorMessage = ""
    }

    // Each callback object is built anew on every recomposition. Only onQuantityChanged sees cart
    // item ids, read through cartItemIdProvider.
    CartList(
        modifier = Modifier
            .padding(paddingValues)
            .background(color = AstroThemeColors.pageBackground),
        homePwpState = homePwpState.value,
        pwpState = pwpState.value,
        onProductItemClick = PwpProductCardClickTracker(activity, context),
        onQuantityChanged = PwpCartUpdateHandler(activity, cartItemIdProvider),
        onAddCartItem = PwpAddToCartClickTracker(activity),
        onViewProductItem = PwpProductViewTracker(activity)
    )
}
