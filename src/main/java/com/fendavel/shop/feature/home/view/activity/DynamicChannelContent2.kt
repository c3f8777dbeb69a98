/*
 * Builds the dynamic channel screen: a scaffold with a title, a bottom bar and the channel
 * content, with a cart bar and two bottom sheets emitted after it. The view model's isLoading
 * LiveData decides whether the cart bar shows. While it is true, the bar is padded by the height
 * the bottom bar reports through SetDpValueAction. Cart items come from the cart state only when
 * that state is ItemAdded, and a derived state maps them to cart bar parameters. One remembered
 * boolean flag is shared by the content, the cart bar callbacks and both sheet handlers.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cart.CartUiReveal2Param
import cartbar.CartBar
import alerts.ProductsState
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import kotlinx.collections.immutable.toImmutableList
import theme.AstroColors
import app.state.CartState
import app.state.ProductState
import theme.AstroThemeScope
import app.customer.address.VoucherGimmickUiModel

/**
 * Holds the states the activity collects. Only selectedIdsState is mutable, and it is passed
 * straight through to the channel content.
 */
class DynamicChannelContent2(
    private val activity: DynamicChannelActivity,
    private val cartState: State<CartState?>,
    private val voucherState: State<VoucherGimmickUiModel>,
    private val productState: State<ProductState?>,
    private val selectedIdsState: MutableState<MutableSet<Int>>,
    private val productsState: State<ProductsState?>,
    private val modifierState: State<VelviVelBottomSheetState?>,
    private val modifierItemState: State<ModifierItemBottomSheetState?>
) {

    @Composable
    operator fun invoke(themeScope: AstroThemeScope) {
        // Status bar color
        rememberSystemUiController().setStatusBarColor(AstroColors.systemBar, darkIcons = false)

        DynamicChannelActivity.DEFAULT_ID
        val showCartBarState = activity.viewModel.isLoading.observeAsState()
        val currentCartState = cartState.value
        // Keyed on the cart state, so the list is rebuilt only when a new state arrives. Any state
        // other than ItemAdded, or an ItemAdded with null items, yields an empty list.
        val cartItemsList = remember(currentCartState) {
            val itemAdded = currentCartState as? CartState.ItemAdded
            itemAdded?.item?.cartItems ?: emptyList<CartV1ItemDataModel.CartItem>()
        }
        // Starts at 0 dp, so the cart bar gets no extra bottom padding until the bottom bar
        // reports its height.
        val appBarHeightState = remember { mutableStateOf(Dp(0f)) }
        // Remembered with the state, so the bottom bar receives the same callback object on every
        // recomposition.
        val setDpValueAction = remember(appBarHeightState) { SetDpValueAction(appBarHeightState) }
        // Starts false. ChannelResetAction and ReloadChannelAction set it to true through setFlag,
        // and it is also handed to the content and to both sheet event handlers.
        val screenshotFlag = remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier.fillMaxSize().navigationBarsPadding().statusBarsPadding(),
            topBar = { DynamicChannelTitleContent(activity) },
            bottomBar = { DynamicChannelScreenContent(setDpValueAction, voucherState, activity) },
        ) { padding ->
            DynamicChannelContent(cartItemsList, activity, screenshotFlag, productState, selectedIdsState)(padding)
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        val cartBarShown = showCartBarState.value
        // Showing the cart bar hides the keyboard.
        LaunchedEffect(cartBarShown, keyboardController) {
            if (cartBarShown == true) keyboardController?.hide()
        }

        // derivedStateOf runs the mapper when first read and caches the result. Because it is
        // remembered with the list as key, a new derived state is created whenever the list
        // changes.
        val cartProductsState = remember(cartItemsList) { derivedStateOf(CartItemMapper(cartItemsList)) }

        // Keep the cart bar above the bottom bar while it is shown
        val isCartBarShown = showCartBarState.value
        // For example, if the bottom bar reports 56 dp and isLoading is true, the cart bar gets 56
        // dp of bottom padding; if isLoading is false or null, it gets 0 dp.
        val cartBarModifier = Modifier.padding(
                bottom = if (isCartBarShown == true) appBarHeightState.value else 0.dp
        )
        // A null products state falls back to Idle.
        val products = productsState.value ?: ProductsState.Idle
        val cartProductList = cartProductsState.value.toImmutableList()
        // A null LiveData value counts as hidden, the same as false.
        val cartBarVisible = showCartBarState.value == true
        CartBar(
                modifier = cartBarModifier,
                products = products,
                cartItems = cartProductList,
                onAddToCart = AddProductToCartHandler(activity),
                onQuantityChange = UpdateProductQuantityHandler(activity),
                onClose = ReloadChannelAction(activity, screenshotFlag),
                visible = cartBarVisible,
                onVisibilityChange = ChannelResetAction(activity, screenshotFlag),
        )
        // Both sheets are emitted after the scaffold and the cart bar. Each receives an event
        // handler bound to the activity and screenshotFlag.
        activity.bottomSheetHost.showContent(
                Modifier,
                activity.modifierViewModel,
                modifierState.value,
                DynamicChannelCartEventHandler(activity, screenshotFlag)
        )
        // A null modifier item state falls back to a default ModifierItemBottomSheetState, so the
        // detail sheet always receives a value.
        activity.bottomSheetHost.showDetail(
                Modifier,
                modifierItemState.value ?: ModifierItemBottomSheetState(),
                DynamicChannelModifierEventHandler(activity, screenshotFlag)
        )
    }

    companion object {
        /**
         * Shared helper through which ChannelResetAction and ReloadChannelAction write the flag.
         */
        fun setFlag(screenshotFlag: MutableState<Boolean>, value: Boolean) {
            screenshotFlag.value = value
        }
    }
}
