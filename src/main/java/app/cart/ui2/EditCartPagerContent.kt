/*
 * Composes one page of the edit-cart pager as a column layout node and fills it with the delivery
 * screen that fits the page's location type: InstantDeliveryScreen for HUB, SuperDeliveryScreen
 * for MEGAHUB and MEGAHUB_2_0, and nothing for any other type. The constructor holds the view
 * models and states shared by every page. Invoke reads those states and wraps them into callback
 * objects handed to the chosen screen. Callbacks that depend on one or two inputs are kept in the
 * composer's remembered slots and rebuilt only when those inputs change; the rest are built anew
 * on each pass.
 */
package app.cart.ui2

import app.galdatro.place.PlaceSearchState
import com.fendavel.shop.feature.search.view.presentation.SearchEventHandler
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import app.cart.model.CartUIModel
import app.cart.presentation.AddressDialogState
import app.cart.presentation.AddressState
import app.cart.presentation.CartAnalyticsViewModel
import cart.CartViewModel
import app.cart.presentation.DeliveryViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.LoyaltyProductState
import app.cart.presentation.OrderCalculateResult
import app.cart.presentation.PromoViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SnackbarViewModel
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.CartTabUiModel
import app.cart.ui6.SuperDeliveryScreen
import app.cart.view.InstantDeliveryScreen
import app.descriptor.ChannelConfigMapper
import app.session.SessionUtils
import app.util4.ActivityAndFieldHelpers
import com.fendavel.shop.data.delivery.network.model.response.LocationType
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.material.g5
import portal.PortalNavigator
import lazylayout.f_2

/**
 * Serves as the pager's page-content lambda: one instance handles every page, and the page
 * argument picks the entry of editCartStates. The list is read through the Ref's element on each
 * call, so a replaced element is seen on the next composition, and page must be a valid index into
 * it or the lookup throws. pagerIndex is not used as an index here; both branches take bits out of
 * it as change flags for the screen they call.
 */
class EditCartPagerContent(
    private val editCartStates: Ref.ObjectRef<SnapshotStateList<CartTabUiModel>>,
    private val loadingState: MutableState<Boolean>,
    private val stateContainer: PortalNavigator,
    private val cartEditHandler: CartViewModel,
    private val onBottomSheetSelected: (BottomSheetState) -> Unit,
    private val cartState: MutableState<CartUIModel>,
    private val pagerIndex: Int,
    private val editCartHandler: PwpViewModel,
    private val updateCartHandler: SuperCartViewModel,
    private val purchaseInProgress: MutableState<Boolean>,
    private val bottomSheetState: State<AddressState>,
    private val orderItemsState: State<AddressDialogState>,
    private val orderCalculation: MutableState<OrderCalculateDataModel>,
    private val deliveryState: State<OrderCalculateResult>,
    private val paymentState: State<LoyaltyProductState>,
    private val promoCodeState: State<String>,
    private val cartRouter: PromoViewModel,
    private val couponRepository: CoroutineScope,
    private val snackbarHost: g5,
    private val cartController: LoyaltyCartViewModel,
    private val checkoutEnabled: MutableState<Boolean>,
    private val appContext: Context,
    private val analytics: CartAnalyticsViewModel,
    private val shippingHandler: DeliveryViewModel,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val paymentChannelState: State<PaymentChannelDataModel>,
    private val cartStateMirror: MutableState<CartUIModel>,
    private val paymentMethodState: State<String>,
    private val orderSettingState: State<AddressDialogState>,
    private val orderTotalState: State<LoyaltyProductState>,
    private val orderSettingDataState: MutableState<OrderSettingDataModel>,
    private val checkoutHandler: SnackbarViewModel
) : (f_2, Int, Composer, Int) -> Unit {

    // The casts are unchecked because rememberedValue returns Any?, and each remembered callback
    // is cast back to the function type it was stored as.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        indexProvider: f_2,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // If bits 0x70 of changed are clear, the composer is asked whether page differs from the
        // last pass, giving 32 when it does and 16 when it does not; otherwise the caller's bits
        // are kept. E.g. changed 128 with an unchanged page gives 144.
        val index = if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed
        // The page is skipped only when the bits under mask 0x2d1 equal exactly 144 and the
        // composer allows skipping, as with the 144 above. A page just found changed gets 32
        // without bit 16, so it cannot match.
        if ((index and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // These fixed group keys identify the groups in the slot table and must stay the same on
        // every pass for the groups to be matched.
        composer.startReplaceableGroup(-483455358)
        val activityModifier: Modifier = Modifier
        // Children of the node are stacked from the top and aligned to the start edge; the
        // modifier is the bare Modifier, with no size or padding.
        val alignment = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        // The key hash of the current position is compared with the remembered value below, so it
        // is written to the node only when it is new or different.
        val densityProvider = ChannelConfigMapper.currentCompositeKeyHash(composer)
        val compositionLocal = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val maybeMeasuredNode = modifierMaterializerOf(activityModifier)
        // Throws before any node is started when the applier check fails.
        if (composer.applier !is Applier<*>) {
            ChannelConfigMapper.invalidApplier()
            throw NullPointerException()
        }

        composer.startReusableNode()
        // On first insertion a node is made from ComposeUiNode.Constructor; on later passes the
        // node already in the slot table is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        // The measure policy and composition locals are handed to
        // ActivityAndFieldHelpers.updateNode on every pass, together with the setter that applies
        // them.
        ActivityAndFieldHelpers.updateNode(composer, alignment, ComposeUiNode.SetMeasurePolicy)
        ActivityAndFieldHelpers.updateNode(composer, compositionLocal, ComposeUiNode.SetResolvedCompositionLocals)
        val setter = ComposeUiNode.SetCompositeKeyHash
        // The key hash is set only while inserting or when it differs from the remembered one; an
        // existing node with an equal hash is left as is.
        if (!composer.inserting && composer.rememberedValue() == densityProvider) {
            // no-op
        } else {
            SessionUtils.addNamedNode(densityProvider, composer, densityProvider, setter)
        }

        androidx.appcompat.widget.b1_2.k(0, maybeMeasuredNode, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

        // The page's locationType string is compared with each LocationType's desc: HUB takes this
        // branch, MEGAHUB or MEGAHUB_2_0 take the next, and anything else gets an empty group.
        if (editCartStates.element[page].locationType == LocationType.HUB.desc) {
            composer.startReplaceableGroup(391332378)
            val isActive = editCartStates.element[page].isActive
            // Reading each state's value during composition makes a later change to that state
            // recompose this page.
            val currentAddress = bottomSheetState.value
            val orderItems = orderItemsState.value
            val orderCalculate = orderCalculation.value
            val deliveryResult = deliveryState.value
            val cartDetailState = getCartDetailState(cartState)
            val paymentChannel = paymentState.value
            val isLoading = loadingState.value
            val promoText = getPromoText(promoCodeState)

            // composer.changed records loadingState and reports whether it differs from the last
            // pass. The stored callback is rebuilt only then, or when the slot still holds
            // Composer.Empty on first use, so the screen gets the same instance while loadingState
            // is unchanged.
            composer.startReplaceableGroup(1157296644)
            val loadingStateChanged = composer.changed(loadingState)
            var loadingAction = composer.rememberedValue()
            if (loadingStateChanged || loadingAction == Composer.Empty) {
                loadingAction = DismissDialogAction(loadingState)
                composer.updateRememberedValue(loadingAction)
            }
            composer.endReplaceableGroup()
            val loadingDismiss = loadingAction as () -> Unit

            composer.startReplaceableGroup(1157296644)
            val tabStateChanged = composer.changed(onBottomSheetSelected)
            var selectionAction = composer.rememberedValue()
            if (tabStateChanged || selectionAction == Composer.Empty) {
                // Same remember pattern, keyed on onBottomSheetSelected; the forwarder wraps it
                // for the screen's bottom-sheet parameter.
                selectionAction = BottomSheetTypeForwarder(onBottomSheetSelected)
                composer.updateRememberedValue(selectionAction)
            }
            composer.endReplaceableGroup()
            val bottomSheetTypeAction = selectionAction as (BottomSheetState) -> Unit
            // Built anew on every composition, unlike the remembered callbacks around it.
            val searchState = PlaceSearchState(cartRouter, couponRepository, snackbarHost)

            composer.startReplaceableGroup(511388516)
            // Both changed calls run every time because the non-short-circuit or is used. Each
            // call reads and writes its own slot, so skipping the second one when the first is
            // true would shift every later slot.
            val idleStateChanged = composer.changed(cartState) or composer.changed(cartEditHandler)
            var clickAction = composer.rememberedValue()
            if (idleStateChanged || clickAction == Composer.Empty) {
                clickAction = AddToCartAction(cartEditHandler, cartState)
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceableGroup()

            val onCartClick = clickAction as (Any?) -> Unit
            // These handlers are not remembered, so a new instance of each reaches the screen on
            // every composition of this page.
            val cartResultAction = CartRefreshAction(cartController, onBottomSheetSelected, cartState, checkoutEnabled)
            val dismissDialogAction = DismissDialogAction2(onBottomSheetSelected, stateContainer, paymentState, appContext)
            val updateAction = ContentClickHandler(analytics)
            val alignHandler = CartUpdateActions(analytics)
            val submitLambda = CheckoutLaunchLambda(editCartHandler, cartEditHandler, onBottomSheetSelected)
            val keyHandler = CartSubmitHandler(shippingHandler, stateContainer, appContext)
            val selectedHandler = ContentSelectedHandler(appContext, stateContainer)
            val paymentLauncher = PaymentMethodLauncher(
                cartEditHandler,
                appContext,
                activityLauncher,
                stateContainer,
                paymentChannelState
            )
            // Forwards the parent's changed flags for the screen's second parameter group
            val parentChanged = pagerIndex shr 6 and 0xe

            // Keyed only on cartEditHandler, so the SearchEventHandler survives recompositions
            // until that view model instance changes.
            composer.startReplaceableGroup(1157296644)
            val persistStateChanged = composer.changed(cartEditHandler)
            var persistHandler = composer.rememberedValue()
            if (persistStateChanged || persistHandler == Composer.Empty) {
                persistHandler = SearchEventHandler(cartEditHandler)
                composer.updateRememberedValue(persistHandler)
            }
            composer.endReplaceableGroup()

            val persistCallback = persistHandler as (Any?) -> Unit
            // Gets both cartStateMirror and cartState, the payment channel, payment method and
            // promo code states, and both cart view models.
            val dataUpdateAction = CheckoutPaymentHandler(
                appContext,
                activityLauncher,
                checkoutEnabled,
                cartStateMirror,
                cartState,
                paymentChannelState,
                paymentMethodState,
                promoCodeState,
                stateContainer,
                cartEditHandler,
                updateCartHandler
            )

            composer.startReplaceableGroup(1157296644)
            val navigateStateChanged = composer.changed(cartEditHandler)
            var navigateAction = composer.rememberedValue()
            if (navigateStateChanged || navigateAction == Composer.Empty) {
                // NoteHandler is remembered the same way, again keyed on cartEditHandler alone.
                navigateAction = NoteHandler(cartEditHandler)
                composer.updateRememberedValue(navigateAction)
            }
            composer.endReplaceableGroup()

            val navigateCallback = navigateAction as (Any?) -> Unit
            // All arguments are positional, so their order must match InstantDeliveryScreen's
            // parameters, and the nulls fill parameters not used here. Of the trailing integers
            // only parentChanged depends on this instance; it moves bits 0x380 of pagerIndex down
            // to 0xE, e.g. 0x380 gives 0xE.
            InstantDeliveryScreen(
                loadingDismiss,
                null,
                currentAddress,
                paymentChannel,
                orderItems,
                promoText,
                cartDetailState,
                orderCalculate,
                deliveryResult,
                stateContainer,
                cartEditHandler,
                null,
                bottomSheetTypeAction,
                searchState,
                null,
                isLoading,
                onCartClick,
                cartResultAction,
                dismissDialogAction,
                updateAction,
                alignHandler,
                submitLambda,
                keyHandler,
                selectedHandler,
                paymentLauncher,
                persistCallback,
                isActive,
                dataUpdateAction,
                navigateCallback,
                null,
                composer,
                1090523136,
                parentChanged,
                0,
                536889346
            )
            // Closes the HUB group opened at the start of this branch.
            composer.endReplaceableGroup()
        } else if (editCartStates.element[page].locationType == LocationType.MEGAHUB.desc ||
            editCartStates.element[page].locationType == LocationType.MEGAHUB_2_0.desc
        ) {
            // This branch reads orderSettingState and orderTotalState where the HUB branch reads
            // orderItemsState and paymentState, and it also reads orderSettingDataState.
            composer.startReplaceableGroup(391347173)
            val isActive = editCartStates.element[page].isActive
            val currentAddress = bottomSheetState.value
            val orderItems = orderSettingState.value
            val paymentChannel = orderTotalState.value
            val isLoading = loadingState.value
            val orderSetting = orderSettingDataState.value
            // The promo text here comes from paymentMethodState, not from promoCodeState as in the
            // HUB branch.
            val promoText = getPaymentMethodText(paymentMethodState)

            composer.startReplaceableGroup(1157296644)
            val loadingStateChanged = composer.changed(loadingState)
            var loadingAction = composer.rememberedValue()
            if (loadingStateChanged || loadingAction == Composer.Empty) {
                // Remembered on loadingState; the callback sets loadingState to false.
                loadingAction = ResetLoadingAction(loadingState)
                composer.updateRememberedValue(loadingAction)
            }
            composer.endReplaceableGroup()
            val loadingDismiss = loadingAction as () -> Unit

            composer.startReplaceableGroup(1157296644)
            val tabStateChanged = composer.changed(onBottomSheetSelected)
            var selectionAction = composer.rememberedValue()
            if (tabStateChanged || selectionAction == Composer.Empty) {
                selectionAction = BottomSheetTypeDispatcher(onBottomSheetSelected)
                composer.updateRememberedValue(selectionAction)
            }
            composer.endReplaceableGroup()
            val bottomSheetTypeAction = selectionAction as (BottomSheetState) -> Unit

            // SuperCartSelector is built anew on each pass from checkoutHandler and the context.
            val modifierAction = SuperCartSelector(checkoutHandler, appContext)
            composer.startReplaceableGroup(1157296644)
            val purchaseStateChanged = composer.changed(purchaseInProgress)
            var purchaseAction = composer.rememberedValue()
            if (purchaseStateChanged || purchaseAction == Composer.Empty) {
                // Remembered on purchaseInProgress, so the same dismiss instance is kept while
                // that state object is unchanged.
                purchaseAction = PurchaseDismissAction(purchaseInProgress)
                composer.updateRememberedValue(purchaseAction)
            }
            composer.endReplaceableGroup()
            val purchaseDismiss = purchaseAction as () -> Unit

            // Built on each pass; it receives orderTotalState where the HUB branch's
            // DismissDialogAction2 receives paymentState.
            val navigationAction = NavigateToSuperCartAction(
                onBottomSheetSelected,
                stateContainer,
                orderTotalState,
                appContext
            )
            composer.startReplaceableGroup(1157296644)
            val editCartChanged = composer.changed(updateCartHandler)
            var viewAction = composer.rememberedValue()
            if (editCartChanged || viewAction == Composer.Empty) {
                // Remembered on updateCartHandler, the super-cart view model, so it is rebuilt
                // only when that instance changes.
                viewAction = ViewDetailsAction(updateCartHandler)
                composer.updateRememberedValue(viewAction)
            }
            composer.endReplaceableGroup()
            val viewDetailsLambda = viewAction as (Any?) -> Unit

            // Unlike the HUB branch's CartRefreshAction, this refresh gets cartStateMirror rather
            // than cartState.
            val refreshAction = SuperCartRefreshAction(cartController, onBottomSheetSelected, cartStateMirror, checkoutEnabled)
            val clickHandler = SuperContentClickHandler(analytics)
            val updateActions = SuperCartUpdateActions(analytics)
            val launchLambda = SuperCheckoutLaunchLambda(editCartHandler, updateCartHandler, onBottomSheetSelected)
            val submitHandler = SuperCartSubmitHandler(shippingHandler, stateContainer, appContext)
            val selectedHandler = SuperContentSelectedHandler(appContext, stateContainer)
            // The super variants are given updateCartHandler where their HUB counterparts get
            // cartEditHandler.
            val paymentLauncher = SuperPaymentMethodLauncher(
                updateCartHandler,
                appContext,
                activityLauncher,
                stateContainer,
                paymentChannelState
            )

            composer.startReplaceableGroup(1157296644)
            val searchStateChanged = composer.changed(updateCartHandler)
            var searchHandler = composer.rememberedValue()
            if (searchStateChanged || searchHandler == Composer.Empty) {
                searchHandler = SuperSearchEventHandler(updateCartHandler)
                composer.updateRememberedValue(searchHandler)
            }
            composer.endReplaceableGroup()
            val searchCallback = searchHandler as (Any?) -> Unit

            // Receives the same eleven arguments, in the same order, as CheckoutPaymentHandler in
            // the HUB branch.
            val checkoutAction = CheckoutAction(
                appContext,
                activityLauncher,
                checkoutEnabled,
                cartStateMirror,
                cartState,
                paymentChannelState,
                paymentMethodState,
                promoCodeState,
                stateContainer,
                cartEditHandler,
                updateCartHandler
            )
            composer.startReplaceableGroup(1157296644)
            val checkoutStateChanged = composer.changed(cartEditHandler)
            var stateHandler = composer.rememberedValue()
            if (checkoutStateChanged || stateHandler == Composer.Empty) {
                // Keyed on cartEditHandler, the regular cart view model, even in this super-cart
                // branch.
                stateHandler = CheckoutParamForwarder(cartEditHandler)
                composer.updateRememberedValue(stateHandler)
            }
            composer.endReplaceableGroup()
            val checkoutCallback = stateHandler as (Any?) -> Unit

            // The first trailing flag word moves bits 0x1C00 of pagerIndex into bits 0xE000000 and
            // adds 0x48200. E.g. pagerIndex 0x1C00 gives 0xE048200, and pagerIndex 0 gives
            // 0x48200.
            SuperDeliveryScreen(
                loadingDismiss,
                null,
                stateContainer,
                currentAddress,
                paymentChannel,
                editCartHandler,
                orderItems,
                promoText,
                updateCartHandler,
                bottomSheetTypeAction,
                modifierAction,
                purchaseDismiss,
                isLoading,
                navigationAction,
                viewDetailsLambda,
                refreshAction,
                clickHandler,
                updateActions,
                orderSetting,
                launchLambda,
                submitHandler,
                selectedHandler,
                paymentLauncher,
                searchCallback,
                isActive,
                checkoutAction,
                checkoutCallback,
                composer,
                0xe000000 and (pagerIndex shl 15) or 0x48200,
                134217728,
                0,
                2
            )
            composer.endReplaceableGroup()
        } else {
            // Any other location type gets an empty group, so a group still sits in this position
            // whichever branch runs.
            composer.startReplaceableGroup(391362304)
            composer.endReplaceableGroup()
        }

        a2.z_2.k(composer)
    }
}
