package com.fendavel.shop.feature.home.view.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cart.CartUiReveal2Param
import cartbar.CartBar
import alerts.ProductsState
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import kotlinx.coroutines.CoroutineScope
import theme.AstroColors
import app.state.CartState
import app.state.ProductState
import theme.AstroThemeScope
import app.customer.address.VoucherGimmickUiModel

/**
 * Dynamic channel screen: a scaffold with top bar, bottom bar and body, followed by the cart bar
 * and the two modifier bottom sheets.
 */
class DynamicChannelContent2(
    private val activity: DynamicChannelActivity,
    private val cartState: State<CartState>,
    private val voucherState: State<VoucherGimmickUiModel>,
    private val productState: State<ProductState>,
    private val selectedIdsState: MutableState<Set<Int>>,
    private val productsState: State<ProductsState?>,
    private val modifierState: State<VelviVelBottomSheetState>,
    private val modifierItemState: State<ModifierItemBottomSheetState>
) : (AstroThemeScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(themeScope: AstroThemeScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Status bar color
            bv.b_2.m(bv.d_2.a(composer), AstroColors.systemBar, false, 6)

            DynamicChannelActivity.DEFAULT_ID
            // A null or false value counts as hidden; only true shows the cart bar and adds its
            // bottom padding.
            val showCartBarState = ab.a_2.K0(activity.viewModel.showCartBar, composer) as State<Boolean?>
            val currentCartState = cartState.value
            composer.startReplaceableGroup(1157296644)
            val keyChanged = composer.changed(currentCartState)
            var cartItems = composer.rememberedValue()

            // Cart items are recomputed only when the cart state changes; any state other than
            // ItemAdded, or one with null items, gives an empty list.
            if (keyChanged || cartItems == Composer.Empty) {
                val nextState = cartState.value
                val itemAdded = nextState as? CartState.ItemAdded
                val resolvedItems = itemAdded?.item?.items ?: emptyList<CartV1ItemDataModel.CartItem>()
                cartItems = resolvedItems
                composer.updateRememberedValue(cartItems)
            }

            composer.endReplaceableGroup()
            val cartItemsList = cartItems as List<CartV1ItemDataModel.CartItem>
            composer.startReplaceableGroup(-492369756)
            var appBarHeight = composer.rememberedValue()
            // The height starts at 0 dp and survives recomposition; the bottom bar writes it
            // through SetDpValueAction.
            if (appBarHeight == Composer.Empty) {
                appBarHeight = mutableStateOf(Dp(0f))
                composer.updateRememberedValue(appBarHeight)
            }
            composer.endReplaceableGroup()
            val appBarHeightState = appBarHeight as MutableState<Dp>

            composer.startReplaceableGroup(1157296644)
            val action1Key = composer.changed(appBarHeightState)
            var action1 = composer.rememberedValue()
            if (action1Key || action1 == Composer.Empty) {
                action1 = SetDpValueAction(appBarHeightState)
                composer.updateRememberedValue(action1)
            }
            composer.endReplaceableGroup()
            val setDpValueAction = action1 as (Dp) -> Unit

            composer.startReplaceableGroup(-492369756)
            // This flag is shared by the body, the cart bar actions and both sheet actions;
            // ReloadChannelAction and ChannelResetAction set it to true through setFlag.
            var screenshotState = composer.rememberedValue()
            if (screenshotState == Composer.Empty) {
                screenshotState = mutableStateOf(false)
                composer.updateRememberedValue(screenshotState)
            }
            composer.endReplaceableGroup()
            val screenshotFlag = screenshotState as MutableState<Boolean>

            val scaffoldModifier = b90.j_2.f0(
                    b90.j_2.w0(androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f))
            )
            val topBar = b1.b_2.b(composer, -1265300424, DynamicChannelTopBar(activity))
            val bottomBar = b1.b_2.b(
                    composer,
                    2028611001,
                    DynamicChannelBottomBar(setDpValueAction, voucherState, activity)
            )
            l0.d6_2.a(
                    scaffoldModifier, null, topBar, bottomBar, null, null, 0, false, null, false, null, 0.0f,
                    0L, 0L, 0L, 0L, 0L,
                    b1.b_2.b(
                            composer,
                            1619094961,
                            DynamicChannelBody(cartItemsList, activity, screenshotFlag, productState, selectedIdsState)
                    ),
                    composer, 3456, 12582912, 131058
            )

            val keyboardController = b2.j2_2.a(composer)
            val cartBarShown = showCartBarState.value
            composer.startReplaceableGroup(511388516)
            // The effect lambda is rebuilt when either the cart bar state or the keyboard
            // controller object changes.
            val effectKeysChanged = composer.changed(showCartBarState) or composer.changed(keyboardController)
            var keyboardEffect = composer.rememberedValue()
            if (effectKeysChanged || keyboardEffect == Composer.Empty) {
                keyboardEffect = HideKeyboardEffect(keyboardController, showCartBarState, null)
                composer.updateRememberedValue(keyboardEffect)
            }
            composer.endReplaceableGroup()
            u0.w0_2.f(cartBarShown, keyboardEffect as suspend CoroutineScope.() -> Unit, composer)

            composer.startReplaceableGroup(1157296644)
            val itemsChanged = composer.changed(cartItemsList)
            var cartProducts = composer.rememberedValue()
            if (itemsChanged || cartProducts == Composer.Empty) {
                // The mapping runs lazily inside derivedStateOf, and the derived state is rebuilt
                // only when the item list changes.
                cartProducts = derivedStateOf(CartItemMapper(cartItemsList))
                composer.updateRememberedValue(cartProducts)
            }
            composer.endReplaceableGroup()
            val cartProductsState = cartProducts as State<List<CartUiReveal2Param>>

            // Keep the cart bar above the bottom bar while it is shown
            val isCartBarShown = showCartBarState.value
            // The bottom padding equals the bar height only while the cart bar is shown; for
            // example, a 56 dp bottom bar gives 56 dp of padding, otherwise it is 0 dp.
            val cartBarModifier = Modifier.padding(
                    bottom = if (isCartBarShown == true) appBarHeightState.value else 0.dp
            )
            // A null products state falls back to Empty.
            val products = productsState.value ?: ProductsState.Empty
            val cartProductList = a5.r_2.P(cartProductsState.value)
            val cartBarVisible = showCartBarState.value == true
            CartBar(
                    cartBarModifier,
                    products,
                    cartProductList,
                    null,
                    OpenCartAction(activity),
                    CartCheckoutAction(activity),
                    CartDetailAction(activity),
                    ReloadChannelAction(activity, screenshotFlag),
                    cartBarVisible,
                    ChannelResetAction(activity, screenshotFlag),
                    null,
                    false,
                    0.0f,
                    composer,
                    0,
                    0,
                    7176
            )
            activity.bottomSheetHost.VelviVelBottomSheet(
                    Modifier,
                    activity.modifierViewModel,
                    modifierState.value,
                    VelviVelSheetAction(activity, screenshotFlag),
                    composer,
                    518
            )
            activity.bottomSheetHost.ModifierItemBottomSheet(
                    Modifier,
                    modifierItemState.value,
                    ModifierItemSheetAction(activity, screenshotFlag),
                    composer,
                    70
            )
        }
    }

    companion object {
        /**
         * Lets the reload and reset actions write the shared flag from outside the composable.
         */
        fun setFlag(screenshotFlag: MutableState<Boolean>, value: Boolean) {
            screenshotFlag.value = value
        }
    }
}
