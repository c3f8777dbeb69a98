/*
 * Renders the checkout bottom bar for either the super cart or the regular cart, whichever view
 * model reports its bar as visible, with the super cart checked first. Cart, super cart and
 * voucher state arrive as LiveData and are read through observeAsState. Two effects show a gift
 * card for five seconds whenever a cart's gwpEvent becomes Selected with gimmick content, then
 * write an emptied gimmick back into that view model's state. Two more effects reload payment
 * channels and recalculate both carts' orders whenever voucher data changes. Each bar's pay-now
 * callback walks an ordered chain of checks, and only the first match acts.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import bb0.p_2
import com.fendavel.shop.data.campaign.network.model.response.Gimmick
import com.fendavel.shop.data.cart.model.SLAType
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.cart.model.VoucherGimmickUiModel
import app.cart.ui2.BottomSheetState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gimmick.ui.GimmickCard
import org.koin.androidx.compose.getViewModel
import app.cart.presentation.AddressDialogState
import app.cart.presentation.CartState
import cart.CartViewModel
import app.cart.presentation.DeliveryViewModel
import app.cart.presentation.GwpUiEvent
import app.cart.presentation.PaymentViewModel
import app.cart.presentation.PromoViewModel
import app.cart.presentation.SuperCartState
import app.cart.presentation.SuperCartViewModel

/**
 * Every view model defaults to a Koin lookup, so callers pass one only to override it.
 * isSuperPayment is what the super cart bar receives as its isNormalPayment argument.
 */
@Composable
fun BottomBarScreen(
    isNormalPayment: Boolean,
    isSuperPayment: Boolean,
    modifier: Modifier = Modifier,
    cartViewModel: CartViewModel = getViewModel(),
    superCartViewModel: SuperCartViewModel = getViewModel(),
    promoViewModel: PromoViewModel = getViewModel(),
    orderNote: String = "",
    slaDuration: Int = 0,
    voucherError: String = "",
    paymentLabel: String = "",
    paymentStatus: String = "",
    selectedPaymentChannel: PaymentChannelDataModel = PaymentChannelDataModel(),
    goToCardConfirmation: () -> Unit = {},
    onButtonPayClick: (Boolean) -> Unit = { _ -> },
    onConfirmAction: () -> Unit = {},
    onAddressNotEligible: () -> Unit = {},
    onPayNowHandler: () -> Unit = {},
    deliveryViewModel: DeliveryViewModel = getViewModel(),
    showBottomSheetDialog: (app.cart.ui2.BottomSheetState) -> Unit = {  },
) {

    // The initial values give a non-null state before the LiveData first emits. The voucher data
    // has no initial value, so it may be null.
    val cartState by cartViewModel.cartState.observeAsState(CartState())
    val superCartState by superCartViewModel.superCartState.observeAsState(SuperCartState())
    val promoResult by promoViewModel.promoResult.observeAsState()
    val voucherGimmickData by promoViewModel.voucherGimmickData.observeAsState()

    // These flags live only while this composable stays in composition, and the two timed effects
    // below are what set them.
    var isSuperCartGimmickVisible by remember { mutableStateOf(false) }
    var isCartGimmickVisible by remember { mutableStateOf(false) }

    // These events key the effects below. A new gwpEvent value cancels the running effect,
    // including a pending delay, and starts it again.
    val superCartGwp = superCartState.gwpEvent
    val cartGwp = cartState.gwpEvent
    val coroutineScope = rememberCoroutineScope()
    val isCartBottomBarVisible by cartViewModel.isBottomBarVisible.observeAsState(false)
    val isSuperCartBottomBarVisible by superCartViewModel.isBottomBarVisible.observeAsState(false)
    val paymentViewModel: PaymentViewModel = getViewModel()

    // Shows the gimmick for five seconds, then clears it from the super cart state.
    LaunchedEffect(superCartGwp) {
        if (superCartGwp !is GwpUiEvent.Selected) {
            isSuperCartGimmickVisible = false
            return@LaunchedEffect
        }

        // A null gimmick or null content counts as having no gimmick, because of the == true
        // comparison.
        val hasGimmick = superCartGwp.getEligibleGwp.gimmick?.content?.isNotEmpty() == true

        if (!hasGimmick) {
            isSuperCartGimmickVisible = false
            return@LaunchedEffect
        }

        isSuperCartGimmickVisible = true

        // If gwpEvent changes before the five seconds end, this coroutine is cancelled here. The
        // clearing below then never runs, and the new run decides visibility instead.
        delay(5000L)

        // This reads the view model's current state, not the captured event, and clears the
        // gimmick only if the event is still Selected. The rest of the eligible gift data is kept.
        val currentGwp = superCartViewModel.mutableSuperCartState.value?.gwpEvent
        if (currentGwp is GwpUiEvent.Selected) {
            val currentState = superCartViewModel.mutableSuperCartState.value
            // If the state value is null, the safe call writes null back. A non-null write changes
            // gwpEvent, which restarts the effect above through its key.
            superCartViewModel.mutableSuperCartState.value = currentState?.copy(
                gwpEvent = GwpUiEvent.Selected(currentGwp.getEligibleGwp.copy(gimmick = Gimmick()))
            )
        }

        // This is reached only when the delay finished without cancellation.
        isSuperCartGimmickVisible = false
    }

    // Shows the gimmick for five seconds, then clears it from the cart state.
    LaunchedEffect(cartGwp) {
        if (cartGwp !is GwpUiEvent.Selected) {
            isCartGimmickVisible = false
            return@LaunchedEffect
        }

        val hasGimmick = cartGwp.getEligibleGwp.gimmick?.content?.isNotEmpty() == true

        if (!hasGimmick) {
            isCartGimmickVisible = false
            return@LaunchedEffect
        }

        isCartGimmickVisible = true

        delay(5000L)

        val currentGwp = cartViewModel.mutableCartState.value?.gwpEvent
        if (currentGwp is GwpUiEvent.Selected) {
            val currentState = cartViewModel.mutableCartState.value
            cartViewModel.mutableCartState.value = currentState?.copy(
                gwpEvent = GwpUiEvent.Selected(currentGwp.getEligibleGwp.copy(gimmick = Gimmick()))
            )
        }

        isCartGimmickVisible = false
    }

    // This also runs on first composition, when the data may still be null. A null value makes
    // both flags false.
    LaunchedEffect(voucherGimmickData) {
        paymentViewModel.loadPaymentChannels()
        cartViewModel.calculateOrder(
            voucherGimmickData?.isVoucherApplied == true,
            voucherGimmickData?.isPointApplied == true
        )
    }
    // This is keyed on the same value as the effect above, so both run together on each change.
    // Payment channels are loaded once per effect, and both carts are recalculated whichever bar
    // is shown.
    LaunchedEffect(voucherGimmickData) {
        paymentViewModel.loadPaymentChannels()
        superCartViewModel.calculateOrder(
            voucherGimmickData?.isVoucherApplied == true,
            voucherGimmickData?.isPointApplied == true
        )
    }

    // If both bars are visible, only the super cart bar appears. If neither is visible, nothing is
    // emitted.
    if (isSuperCartBottomBarVisible) {
        Column(modifier) {
            // Both conditions are required: the flag hides the card after the timeout, and the
            // type check lets the code read getEligibleGwp.
            if (isSuperCartGimmickVisible && superCartGwp is GwpUiEvent.Selected) {
                GimmickCard(
                    gimmick = superCartGwp.getEligibleGwp.gimmick ?: Gimmick()
                )
            }

            val orderCalculate = superCartState.orderCalculate
            val platformFee = superCartState.platformFeeAmount
            val isLoyaltyEligible = platformFee != null && platformFee.isPaymentFeeEquivalent()
            // This observer exists only while this branch is composed.
            val paymentInfo = superCartViewModel.paymentInfo.observeAsState().value
            val voucherGimmickUiModel = voucherGimmickData?.toVoucherUiModel() ?: VoucherGimmickUiModel()

            SuperPaymentScreen(
                isNormalPayment = isSuperPayment,
                orderCalculate = orderCalculate,
                paymentInfo = paymentInfo,
                isLoyaltyEligible = isLoyaltyEligible,
                paymentStatus = paymentStatus,
                voucherGimmick = voucherGimmickUiModel,
                paymentLabel = paymentLabel,
                onPayNow = {
                    onConfirmAction()
                    if (voucherError.isNotEmpty() && paymentLabel.isNotEmpty()) {
                        // Both the voucher error and the payment label must be non-empty for the
                        // sheet to be dismissed instead of paying. onConfirmAction has already run
                        // by this point.
                        showBottomSheetDialog(BottomSheetState.Dismissed)
                    } else if (superCartViewModel.orderTotal() == 0.0) {
                        // This exact comparison with 0.0 sends any total of nothing through here.
                        // An empty channel model is selected before the order is created or the
                        // voucher state is reset.
                        superCartViewModel.updateSelectedPaymentChannel(PaymentChannelDataModel(), true)
                        if (!superCartViewModel.isPromoEligible()) {
                            superCartViewModel.createOrder(orderNote, false)
                        } else {
                            superCartViewModel.resetVoucherState(
                                true,
                                AddressDialogState.DialogAction.Dismiss
                            )
                        }
                    } else if (p_2.G1(selectedPaymentChannel.paymentChannelCode)) {
                        showBottomSheetDialog(BottomSheetState.Opened)
                        onButtonPayClick(true)
                    } else if (p_2.N1(selectedPaymentChannel.paymentChannelCode, "CC", true)) {
                        goToCardConfirmation()
                    } else if (!superCartViewModel.isPromoEligible()) {
                        superCartViewModel.createOrder(orderNote, false)
                    } else {
                        superCartViewModel.resetVoucherState(
                            true,
                            AddressDialogState.DialogAction.Dismiss
                        )
                    }
                },
                onConfirm = {
                    onPayNowHandler()
                    coroutineScope.launch {
                        // onPayNowHandler runs synchronously first. Opening the sheet is launched
                        // on the composition scope, so it is cancelled if this composable leaves
                        // composition first.
                        showBottomSheetDialog(BottomSheetState.Opened)
                    }
                }
            )
        }
    } else if (isCartBottomBarVisible) {
        Column(modifier) {
            if (isCartGimmickVisible && cartGwp is GwpUiEvent.Selected) {
                GimmickCard(
                    gimmick = cartGwp.getEligibleGwp.gimmick ?: Gimmick()
                )
            }

            val orderCalculate = cartState.orderCalculate
            val paymentInfo = cartViewModel.paymentInfo.observeAsState().value
            val platformFee = cartState.platformFeeAmount
            val isLoyaltyEligible = platformFee != null && platformFee.isPaymentFeeEquivalent()
            val voucherGimmickUiModel = voucherGimmickData?.toVoucherUiModel() ?: VoucherGimmickUiModel()

            PaymentScreen(
                isNormalPayment = isNormalPayment,
                orderCalculate = orderCalculate,
                paymentInfo = paymentInfo,
                isLoyaltyEligible = isLoyaltyEligible,
                paymentStatus = paymentStatus,
                voucherGimmick = voucherGimmickUiModel,
                paymentLabel = paymentLabel,
                onPayNow = onPayNow@{
                    onConfirmAction()
                    // The address check applies only up to the forty-five-minute limit, and the
                    // default slaDuration of 0 always passes. For example, slaDuration 30 with a
                    // matching platform fee and an address whose isServiceable is false calls
                    // onAddressNotEligible and stops.
                    if (slaDuration <= SLAType.SLA_FOURTY_FIVE_MINUTES.minutes) {
                        if (cartState.platformFeeAmount?.isPaymentFeeEquivalent() == true) {
                            val address = cartViewModel.addressManager.getSelectedAddress()
                            // A null address gives null here, not false, so checkout continues.
                            if (address?.isServiceable == false) {
                                onAddressNotEligible()
                                return@onPayNow
                            }
                        }
                    }

                    // From here on the chain mirrors the super cart bar. The difference is that
                    // canUseAstroBalance picks between createOrder and sendSimpleAction.
                    if (voucherError.isNotEmpty() && paymentLabel.isNotEmpty()) {
                        showBottomSheetDialog(BottomSheetState.Dismissed)
                    } else if (cartViewModel.orderTotal() == 0.0) {
                        cartViewModel.updateSelectedPaymentChannel(PaymentChannelDataModel(), true)
                        // When canUseAstroBalance returns false the order is created directly.
                        // Otherwise sendSimpleAction(true) runs instead.
                        if (!cartViewModel.canUseAstroBalance()) {
                            cartViewModel.createOrder(orderNote, false)
                        } else {
                            cartViewModel.sendSimpleAction(true)
                        }
                    } else if (p_2.G1(selectedPaymentChannel.paymentChannelCode)) {
                        showBottomSheetDialog(BottomSheetState.Opened)
                        onButtonPayClick(true)
                    } else if (p_2.N1(selectedPaymentChannel.paymentChannelCode, "CC", true)) {
                        goToCardConfirmation()
                    } else if (!cartViewModel.canUseAstroBalance()) {
                        cartViewModel.createOrder(orderNote, false)
                    } else {
                        cartViewModel.sendSimpleAction(true)
                    }
                },
                onConfirm = {
                    onPayNowHandler()
                    coroutineScope.launch {
                        // This launch works like the super cart bar's: the handler runs first,
                        // then the sheet opens on the composition scope.
                        showBottomSheetDialog(BottomSheetState.Opened)
                    }
                }
            )
        }
    }
}
