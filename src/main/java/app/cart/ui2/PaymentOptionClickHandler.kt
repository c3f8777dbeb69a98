/*
 * Reacts to the three payment channel states shown in the cart. Adding a card opens the channel
 * launcher. Picking a channel records the step and sends a begin-checkout event while the sheet is
 * closed. An activated channel closes the sheet, may start a balance top-up flow, then registers a
 * channel-specific intent builder with the navigator and launches the resulting intent. The
 * useSuperPay state decides throughout whether the super or express cart, label and view model are
 * used.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.model.CartUIModel
import app.cart.presentation.CartAnalyticsViewModel
import cart.CartViewModel
import app.cart.presentation.CartTapEvent
import app.cart.presentation.SuperCartViewModel
import app.cart.presentation.AstroBalanceTopUpContinuation
import app.collections.toImmutableList
import app.payment.channels.PaymentChannelState
import checkout.CheckoutResult
import app.routing.ScreenUtils
import portal.PortalNavigator
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref

/**
 * Every collaborator is injected and the mutable states are read on each invoke, so one instance
 * serves repeated clicks while the screen state changes.
 */
@Suppress("LongMethod", "LongParameterList")
internal class PaymentOptionClickHandler(
    private val navigator: PortalNavigator,
    private val context: Context,
    private val checkoutViewModel: CartViewModel,
    private val paymentViewModel: SuperCartViewModel,
    private val paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val cartViewModel: CartAnalyticsViewModel,
    private val useSuperPayState: MutableState<Boolean>,
    private val bottomSheetOpenState: MutableState<Boolean>,
    private val superItemsState: MutableState<CartUIModel>,
    private val expressItemsState: MutableState<CartUIModel>,
    private val superPaymentText: State<String>,
    private val expressPaymentText: State<String>,
) : (PaymentChannelState) -> Unit {
    @Suppress("NestedBlockDepth")
    override fun invoke(paymentOptionClickEvent: PaymentChannelState) {
        when (paymentOptionClickEvent) {
            is PaymentChannelState.AddNewCardState -> {
                // The super-pay state object is passed rather than its value, so the launcher can
                // read the flag when it runs instead of now.
                navigator.navigate(
                    CheckoutResult::class,
                    PaymentChannelLauncher(
                        launcher = paymentLauncher,
                        context = context,
                        cartViewModel = paymentViewModel,
                        payViewModel = checkoutViewModel,
                        useCartFlag = useSuperPayState,
                    ),
                )
            }
            is PaymentChannelState.PickPaymentChannelState -> {
                // The step is recorded on every pick, even when the sheet is open and no analytics
                // event follows.
                cartViewModel.addCheckoutStep(
                    checkoutStep = CartTapEvent.SELECT_PAYMENT_METHOD,
                )
                if (!bottomSheetOpenState.value) {
                    // This uses the same delivery rule as CheckoutStepHandler: super comes first,
                    // then pickupAreaId 15 or below gives "instant" and 16 or above gives
                    // "express".
                    val deliveryType = if (useSuperPayState.value) {
                        "super"
                    } else {
                        if (checkoutViewModel.pickupAreaId <= 15) {
                            "instant"
                        } else {
                            "express"
                        }
                    }
                    // This is read after addCheckoutStep, so it points at the last entry; four
                    // recorded steps give index 3.
                    val stepIndex = cartViewModel.checkoutStepList.size - 1
                    // Items come from whichever view model matches the pay mode: GA4 items for
                    // super and analytics items for express.
                    val items = if (useSuperPayState.value) {
                        paymentViewModel.buildGa4Items()
                    } else {
                        checkoutViewModel.buildAnalyticsItems()
                    }
                    // The event's own channel is used, not the previously selected one, together
                    // with a fixed action label.
                    cartViewModel.trackBeginCheckout(
                        *cartViewModel.buildCheckoutParams(
                            deliveryType,
                            stepIndex,
                            paymentOptionClickEvent.paymentChannel,
                        ),
                        action = "select payment method - before click purchase",
                        items = items,
                    )
                }
            }
            is PaymentChannelState.PaymentChannelActivatedState -> {
                // The sheet flag is cleared before any branching, so the sheet closes even when an
                // unlisted channel code returns early below.
                bottomSheetOpenState.value = false
                // A top-up flow starts only when the event carries a balance. The rest of this
                // branch runs whether or not a balance is present.
                paymentOptionClickEvent.balance?.let { balance ->
                    val cartItemWalkingEntity = if (useSuperPayState.value) {
                        // Raw carts are passed here rather than being mapped with toCartList, and
                        // null carts become an empty list.
                        superItemsState.value.carts ?: emptyList()
                    } else {
                        expressItemsState.value.carts ?: emptyList()
                    }
                    // The flow is launched in the analytics view model's scope, and the balance is
                    // converted with toInt() first.
                    ScreenUtils.launchFlowCollection(
                        cartViewModel.viewModelScope,
                        AstroBalanceTopUpContinuation(
                            cartViewModel = cartViewModel,
                            topUpAmount = balance.toInt(),
                            cartItems = cartItemWalkingEntity.toImmutableList(),
                        ),
                    )
                }
                // The label, mode and channel are captured as locals, so every builder below
                // receives the same values.
                val paymentDisplayName = if (useSuperPayState.value) {
                    superPaymentText.value
                } else {
                    expressPaymentText.value
                }
                val useSuperPay = useSuperPayState.value
                val paymentActivedChannel = paymentOptionClickEvent.paymentChannel

                // This is the shared holder: the chosen builder writes its intent into element,
                // and the launch at the end reads element back.
                val iPayPaymentCheckoutData = Ref.ObjectRef<Intent>()
                // A missing cart state yields a null model, which the builders accept as nullable.
                val orderCalculateModel = if (useSuperPay) {
                    paymentViewModel.superCartState.value?.orderCalculate
                } else {
                    checkoutViewModel.cartStateDistinct.value?.orderCalculate
                }
                // Seeded with a blank Intent so the launch below always has an element. For a
                // channel code not listed here, nothing is launched.
                iPayPaymentCheckoutData.element = Intent()
                when (paymentOptionClickEvent.paymentChannel.paymentChannelCode) {
                    "ID_BANK_CARD" -> {
                        // The bank card and Astro balance handlers take no label or view models.
                        // The wallet channels below also receive the create-order inputs.
                        navigator.navigate(
                            CheckoutResult::class,
                            OrderDeliveryIntentHandler(
                                iPayPaymentCheckoutData,
                                context,
                                orderCalculateModel,
                            ),
                        )
                    }
                    "ID_OVO" -> {
                        // OVO goes through CreateOrderIntentBuilder, which asks the hub for an OVO
                        // link intent.
                        navigator.navigate(
                            CheckoutResult::class,
                            CreateOrderIntentBuilder(
                                iPayPaymentCheckoutData,
                                orderCalculateModel,
                                paymentDisplayName,
                                checkoutViewModel,
                                paymentViewModel,
                                useSuperPay,
                                paymentActivedChannel,
                                context,
                            ),
                        )
                    }
                    "GOPAY" -> {
                        // GOPAY goes through OvoOrderIntentBuilder, which asks the hub for a GoPay
                        // link intent.
                        navigator.navigate(
                            CheckoutResult::class,
                            OvoOrderIntentBuilder(
                                iPayPaymentCheckoutData,
                                orderCalculateModel,
                                paymentDisplayName,
                                checkoutViewModel,
                                paymentViewModel,
                                useSuperPay,
                                paymentActivedChannel,
                                context,
                            ),
                        )
                    }
                    "ID_SHOPEEPAY" -> {
                        // ShopeePay goes through CreateOrderAction with the same arguments as the
                        // two wallets above.
                        navigator.navigate(
                            CheckoutResult::class,
                            CreateOrderAction(
                                iPayPaymentCheckoutData,
                                orderCalculateModel,
                                paymentDisplayName,
                                checkoutViewModel,
                                paymentViewModel,
                                useSuperPay,
                                paymentActivedChannel,
                                context,
                            ),
                        )
                    }
                    "SALDO_ASTRO" -> {
                        navigator.navigate(
                            CheckoutResult::class,
                            DeliveryIntentSetter(
                                iPayPaymentCheckoutData,
                                context,
                            ),
                        )
                    }
                    else -> return
                }
                // This is reached only for the five listed codes. It launches whatever element
                // holds once navigate returns: the builder's intent if the handler has already
                // run, otherwise the blank seed.
                paymentLauncher.launch(iPayPaymentCheckoutData.element)
            }
        }
    }
}
