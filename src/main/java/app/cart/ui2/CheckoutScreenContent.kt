/*
 * Composes the checkout screen body from a large bundle of shared state holders. On each pass that
 * is not skipped, it remembers two boolean flags, registers effects that react to cart state,
 * errors and the balance toggles, and reads the current checkout, order and promo-code values. It
 * then builds a set of click and action handlers from those holders and passes them, with the
 * CheckoutBodyContent lambda, to CheckoutLayout.content. The paymentDialogVisible flag is shared
 * between PaymentModeHandler and CheckoutBodyContent. The showBalanceAutoUseToast flag is handed
 * to CartStateEffect and is cleared here once the toast has been shown.
 */
package app.cart.ui2

import app.cart.compose.ChannelSelectHandler
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.presentation.AddToCartState2
import app.cart.presentation.AddressDialogState
import app.cart.presentation.AddressState
import app.cart.presentation.AstroBalanceState
import app.cart.presentation.CartState
import app.cart.presentation.CartUiState
import cart.CartUpdateActions
import cart.CartViewModel
import cart.CheckoutTracker
import cart.CouponViewModel
import app.cart.presentation.DeliveryViewModel
import app.cart.presentation.LoyaltyProductState
import app.cart.presentation.OrderCalculateResult
import cart.PaymentUseCase
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SheetResult
import app.cart.presentation.SuperCartState
import app.cart.presentation.SuperCartViewModel
import app.cart.model.CartUIModel
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.PwpResponse
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import core.AnalyticsTracker
import core.CartRefresher
import designsystem.AstroToast
import app.state.DialogState
import app.material.b7_2
import app.material.d6_2
import app.material.g5
import portal.PortalNavigator
import snackbar.SnackbarMessage
import theme.ThemeAccess
import kotlin.jvm.internal.Lambda

/**
 * Holds every state and dependency the screen needs, so the content can be invoked with only the
 * theme scope, composer and change flags; all fields are read-only vals, and most are forwarded
 * unchanged to handlers or to the body content.
 */
class CheckoutScreenContent(
    val checkoutViewModel: CartViewModel,
    val checkoutState: MutableState<CartUIModel>,
    val context: Context,
    val navigator: g5,
    val onBackClick: () -> Unit,
    val uiState: State<CartUiState>,
    val paymentUseCase: PaymentUseCase,
    val isLoading: State<Boolean>,
    val balanceUseEnabled: MutableState<Boolean>,
    val cartViewModel: SuperCartViewModel,
    val analyticsTracker: PortalNavigator,
    val paymentLauncher: d.j_2<Intent, ActivityResult>,
    val onAction: (CheckoutAction) -> Unit,
    val selectedChannel: State<PaymentChannelDataModel>,
    val isPwpEligible: MutableState<Boolean>,
    val orderState: MutableState<CartUIModel>,
    val inputCode: State<String>,
    val balanceFlag: State<Boolean>,
    val balanceDetail: State<AstroBalanceState>,
    val pwpCode: State<String>,
    val pendingAction: MutableState<CheckoutAction>,
    val pwpResponse: MutableState<PwpResponse>,
    val fallbackPwpResponse: MutableState<PwpResponse>,
    val balanceRepository: CheckoutTracker,
    val coroutineScope: jb0.e0_2,
    val voucherViewModel: DeliveryViewModel,
    val selectedIndex: MutableState<Int>,
    val couponViewModel: CouponViewModel,
    val isSheetVisible: State<Boolean>,
    val requestCode: Int,
    val messageState: State<SnackbarMessage>,
    val resourceProvider: CartRefresher,
    val routeBuilder: b7_2,
    val walletViewModel: PwpViewModel,
    val pageIndex: MutableState<Int>,
    val isPaymentMode: MutableState<Boolean>,
    val retryAttempt: MutableState<Int>,
    val couponOrchestrator: CartUpdateActions,
    val eventLogger: AnalyticsTracker,
    val addressState: State<AddressState>,
    val cartItemsState: State<AddressDialogState>,
    val calculatedOrder: MutableState<OrderCalculateDataModel?>,
    val summaryState: State<OrderCalculateResult?>,
    val deliveryState: State<LoyaltyProductState>,
    val bagState: State<AddressDialogState>,
    val deliveryFlow: State<LoyaltyProductState>,
    val orderSetting: MutableState<OrderSettingDataModel?>,
    val isCodEnabled: State<Boolean>,
    val isInstallmentEnabled: State<Boolean>,
    val promoBanner: SuperCartState,
    val promoState: State<SheetResult?>,
    val voucherState: State<AddToCartState2>,
    val dialogState: State<DialogState?>
) : Lambda<Unit>(3), Function3<ThemeAccess, Composer, Int, Unit> {

    // The suppression covers the casts of remembered slot values to MutableState<Boolean> and of
    // the remembered effect to Function2, which cannot be checked at run time.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(themeScope: ThemeAccess, composer: Composer, changed: Int) {
        // When the change flags match this pattern and the composer reports that it is skipping,
        // the whole body is skipped and the earlier output stays; otherwise everything below runs
        // again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // remembered flag shared by the payment mode handler and the body content
            composer.startReplaceableGroup(-492369756)
            // On the first pass the slot holds Composer.Empty, so a new state is created and
            // stored; later passes get the same object back, which keeps the flag's value across
            // recompositions. The start and end group calls must stay paired around this read and
            // write.
            var paymentFlag = composer.rememberedValue()
            if (paymentFlag === Composer.Empty) {
                paymentFlag = c20.h.G(false)
                composer.updateRememberedValue(paymentFlag)
            }
            composer.endReplaceableGroup()
            val paymentDialogVisible = paymentFlag as MutableState<Boolean>

            // remembered flag that shows the automatic balance use toast once
            composer.startReplaceableGroup(-492369756)
            var toastFlag = composer.rememberedValue()
            if (toastFlag === Composer.Empty) {
                toastFlag = c20.h.G(false)
                composer.updateRememberedValue(toastFlag)
            }
            composer.endReplaceableGroup()
            val showBalanceAutoUseToast = toastFlag as MutableState<Boolean>

            val scaffoldState = d6_2.c(composer)
            val collectedCartState = ab.a_2.J0(checkoutViewModel.cartState, CartState.Idle, composer)
            val cartStateValue = collectedCartState.value as CartState
            // CartStateEffect is rebuilt only when a key reports a change or nothing has been
            // stored yet. For example, if collectedCartState, checkoutState, the toast flag and
            // the view model are all the same as last pass, the stored effect instance is reused.
            val effectKeys = arrayOf<Any?>(collectedCartState, checkoutState, showBalanceAutoUseToast, checkoutViewModel)
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            for (key in effectKeys) {
                invalid = invalid or composer.changed(key)
            }
            var cartStateEffect = composer.rememberedValue()
            if (invalid || cartStateEffect === Composer.Empty) {
                cartStateEffect = CartStateEffect(checkoutViewModel, collectedCartState, checkoutState, showBalanceAutoUseToast, null)
                composer.updateRememberedValue(cartStateEffect)
            }
            composer.endReplaceableGroup()
            u0.w0_2.f(cartStateValue, cartStateEffect as Function2<Any?, Any?, Any?>, composer)

            composer.startReplaceableGroup(2110088226)
            // The toast appears only on a pass where the flag is true. Resetting it straight after
            // means the next recomposition does not show it again unless something sets the flag
            // back to true.
            if (showBalanceAutoUseToast.value) {
                val message = context.getString(R.string.title_astro_balance_automatic_use)
                AstroToast.show(message, 0, androidx.compose.foundation.layout.e_2.b(0f, 0f, 0f, 32f, 7), null, composer, 384, 10)
                showBalanceAutoUseToast.value = false
            }
            composer.endReplaceableGroup()

            // ErrorEffect receives the error read here together with the uiState holder,
            // paymentUseCase and context.
            val error = CheckoutStateReader.readUiState(uiState).error
            u0.w0_2.f(error, ErrorEffect(paymentUseCase, context, uiState, null), composer)
            // Both balance toggle effects take the current balance-use setting as their second
            // input. This one pairs it with isLoading and works from uiState and inputCode, while
            // the next pairs it with balanceFlag and works from balanceDetail and pwpCode.
            u0.w0_2.e(
                isLoading.value,
                CheckoutStateReader.readBalanceUseEnabled(balanceUseEnabled),
                BalanceToggleEffect(
                    cartViewModel, analyticsTracker, paymentLauncher, context, checkoutViewModel, onAction,
                    selectedChannel, uiState, isLoading, balanceUseEnabled, isPwpEligible, orderState,
                    checkoutState, inputCode, null
                ),
                composer
            )
            u0.w0_2.e(
                balanceFlag.value,
                CheckoutStateReader.readBalanceUseEnabled(balanceUseEnabled),
                PwpBalanceToggleEffect(
                    cartViewModel, analyticsTracker, paymentLauncher, context, checkoutViewModel, onAction,
                    selectedChannel, balanceDetail, balanceUseEnabled, isPwpEligible, orderState,
                    checkoutState, pwpCode, null
                ),
                composer
            )

            // Plain values are read from the holders here, so CheckoutLayout.content sees the
            // values of this pass; the holders themselves go only to the handlers and the body
            // content.
            val action = pendingAction.value
            val checkoutModel = CheckoutStateReader.readCheckoutState(checkoutState)
            val orderModel = CheckoutStateReader.readOrderState(orderState)
            val pwpEligible = CheckoutStateReader.readPwpEligible(isPwpEligible)
            // The PWP flag picks both the code and the response. When isPwpEligible holds true,
            // code comes from pwpCode and response from pwpResponse. When it is false, they come
            // from inputCode and fallbackPwpResponse. The flag is read separately for pwpEligible,
            // code and response.
            val code = if (CheckoutStateReader.readPwpEligible(isPwpEligible)) {
                CheckoutStateReader.readPwpCode(pwpCode)
            } else {
                CheckoutStateReader.readInputCode(inputCode)
            }
            val response = if (CheckoutStateReader.readPwpEligible(isPwpEligible)) pwpResponse.value else fallbackPwpResponse.value

            // Unlike CartStateEffect, these handlers are not remembered, so a new instance of each
            // is built on every pass that is not skipped. Each one is given state holders rather
            // than the values read above.
            val balanceInfoClickHandler = BalanceInfoClickHandler(balanceRepository, balanceUseEnabled)
            val contextActionHandler = ContextActionHandler(context)
            val contextNavigationHandler = ContextNavigationHandler(context)
            val launchActionHandler = LaunchActionHandler(coroutineScope, onAction)
            val launchSecondaryActionHandler = LaunchSecondaryActionHandler(coroutineScope, onAction)
            // PaymentModeHandler receives the same paymentDialogVisible holder that
            // CheckoutBodyContent gets below, so a change made through either one is visible to
            // the other.
            val paymentModeHandler = PaymentModeHandler(balanceRepository, cartViewModel, checkoutViewModel, isPwpEligible, paymentDialogVisible)
            // The submit and launch handlers share most of their inputs. Only the launch handler
            // gets selectedChannel, and only the submit handler gets balanceRepository and
            // balanceUseEnabled.
            val paymentSubmitHandler = PaymentSubmitHandler(
                analyticsTracker, context, checkoutViewModel, cartViewModel, paymentLauncher, balanceRepository,
                isPwpEligible, balanceUseEnabled, orderState, checkoutState, pwpCode, inputCode
            )
            val paymentLaunchHandler = PaymentLaunchHandler(
                context, paymentLauncher, isPwpEligible, orderState, checkoutState, pwpCode, inputCode,
                selectedChannel, analyticsTracker, checkoutViewModel, cartViewModel
            )
            val channelSelectHandler = ChannelSelectHandler(balanceRepository, checkoutViewModel, isPwpEligible, selectedChannel)
            val channelResetHandler = ChannelResetHandler(balanceRepository, checkoutViewModel, isPwpEligible, selectedChannel)
            val voucherApplyHandler = VoucherApplyHandler(cartViewModel, voucherViewModel, checkoutViewModel, isPwpEligible, checkoutState)
            val voucherDismissHandler = VoucherDismissHandler(voucherViewModel)
            val voucherOpenHandler = VoucherOpenHandler(voucherViewModel, isPwpEligible)
            val couponOpenHandler = CouponOpenHandler(analyticsTracker, balanceRepository, context, paymentLauncher, isPwpEligible, selectedIndex)
            // The apply and remove coupon handlers get the same arguments in the same order, and
            // selectedIndex is also shared with the open and select handlers.
            val couponApplyHandler = CouponApplyHandler(
                cartViewModel, checkoutViewModel, couponViewModel, isPwpEligible, checkoutState, selectedIndex, balanceRepository
            )
            val couponRemoveHandler = CouponRemoveHandler(
                cartViewModel, checkoutViewModel, couponViewModel, isPwpEligible, checkoutState, selectedIndex, balanceRepository
            )
            val couponSelectHandler = CouponSelectHandler(couponViewModel, selectedIndex, balanceRepository)

            // The handlers are passed by position, so their order must match the callee's
            // parameters; response sits between voucherApplyHandler and voucherDismissHandler. The
            // body content is built with the composer and a fixed integer, and the trailing
            // integers are passed through unchanged.
            CheckoutLayout.content(
                navigator, action, onBackClick, orderModel, checkoutModel, pwpEligible, code,
                balanceInfoClickHandler, contextActionHandler, contextNavigationHandler,
                launchActionHandler, launchSecondaryActionHandler, paymentModeHandler,
                paymentSubmitHandler, paymentLaunchHandler, channelSelectHandler, channelResetHandler,
                voucherApplyHandler, response, voucherDismissHandler, voucherOpenHandler,
                couponOpenHandler, couponApplyHandler, couponRemoveHandler, couponSelectHandler,
                b1.b_2.b(
                    composer, 740947191,
                    CheckoutBodyContent(
                        scaffoldState, analyticsTracker, checkoutViewModel, isSheetVisible, requestCode,
                        checkoutState, messageState, isPwpEligible, cartViewModel, resourceProvider,
                        routeBuilder, paymentUseCase, walletViewModel, balanceRepository, onAction,
                        paymentLauncher, context, voucherViewModel, couponViewModel, pageIndex,
                        isPaymentMode, balanceUseEnabled, orderState, retryAttempt, uiState,
                        selectedChannel, inputCode, pwpCode, coroutineScope, couponOrchestrator,
                        eventLogger, paymentDialogVisible, addressState, cartItemsState, calculatedOrder,
                        summaryState, deliveryState, navigator, bagState, deliveryFlow, orderSetting,
                        isCodEnabled, isInstallmentEnabled, balanceDetail, promoBanner, promoState,
                        voucherState, dialogState
                    )
                ),
                composer, 8, 0, 196608, 0
            )
        }
    }
}
