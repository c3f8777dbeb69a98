/*
 * Composes the loyalty screen as a modal bottom sheet that holds a campaign dialog, wrapped around
 * a pull-to-refresh column with a campaign coupon banner and the main loyalty content. Local state
 * is created here and handed down as MutableState objects so children can both read and write it:
 * sheet visibility, the coin value shown in the dialog, cart counts, the selected voucher, the
 * redeem-dialog flag and the ticker. Cart counts are recomputed from a successful cart result on
 * each composition. Most callbacks pass straight through to LoyaltyScreenContent, several under
 * different parameter names, so the argument wiring in that call decides which handler each event
 * reaches.
 */
package app.loyalty4

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import ui.model.ProductUiModel
import ui.model.VoucherUiModel
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import app.loyalty.model.LoyaltyTickerUiModel
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.TierItemUiModel
import app.loyalty.model.WidgetUiModel
import app.loyalty5.CartResult
import app.loyalty5.CustomerCoinState
import app.loyalty5.LoyaltyTierState
import app.loyalty5.LoyaltyViewModel
import app.loyalty5.MessageResult
import app.loyalty5.UpdateCartResult
import app.loyalty5.VoucherState
import app.loyalty.ui.LoyaltyCampaignDialog
import app.loyalty.ui.RedeemDialog
import org.koin.androidx.compose.getViewModel
import widget.type.WidgetType

/**
 * The opt-in is required because ModalBottomSheetLayout and rememberModalBottomSheetState are
 * experimental Material APIs. Every parameter has a default, so the composable can be called with
 * no arguments, and the view model is then resolved through Koin.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoyaltyBottomSheet(
    viewModel: LoyaltyViewModel = getViewModel(),
    onBack: () -> Unit = {},
    onVoucherSelect: (VoucherUiModel) -> Unit = {},
    onDetailEvent: () -> Unit = {},
    onPointsClick: (Int) -> Unit = {},
    onCartEvent: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onTierClick: () -> Unit = {},
    onWidgetClick: (String, List<WidgetEntriesItem>) -> Unit = { _, _ -> },
    onModify: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onLoad: () -> Unit = {},
    onItemClick: (Int, ProductUiModel) -> Unit = { _, _ -> },
    onTierSelect: (VoucherUiModel) -> Unit = {},
    onIndexSelect: (Int, ProductUiModel, WidgetType, String) -> Unit = { _, _, _, _ -> },
    onVoucherApply: (ProductUiModel, WidgetType, String, Int) -> Unit = { _, _, _, _ -> },
    onPointsChanged: (Boolean, Int) -> Unit = { _, _ -> },
    onLinkClick: (VoucherUiModel) -> Unit = {},
    uiState: LoyaltyUiState = LoyaltyUiState(),
    customerCoinState: CustomerCoinState = CustomerCoinState.Idle,
    coinBalance: Int? = 0,
    messageResult: MessageResult = MessageResult.Loading,
    couponCode: String = "",
    updateCartResult: UpdateCartResult = UpdateCartResult.Empty,
    voucherState: VoucherState = VoucherState.Idle,
    cartResult: CartResult = CartResult.Loading,
    cartItemCount: Int? = 0,
    widgets: ImmutableList<WidgetUiModel> = persistentListOf(),
    tiers: ImmutableList<TierItemUiModel> = persistentListOf(),
    tierState: LoyaltyTierState = LoyaltyTierState.Loading,
    onTierAction: (String) -> Unit = {},
    onVoucherApplyExt: (Int) -> Unit = {},
    onSnackbarDismiss: (Int) -> Unit = {},
    onSelectAction: (ProductUiModel, WidgetType, String, Int, Int) -> Unit = { _, _, _, _, _ -> }
) {
    // Click callbacks are not coroutines, so this scope is what lets them call the suspending show
    // and hide on the sheet state.
    val scope = rememberCoroutineScope()
    // Holds the coin amount the campaign dialog receives. It starts at 0, is set by the banner's
    // redeem callback, and is also passed to the content, which can write it.
    val progressValue = remember { mutableStateOf(0) }
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // Holds the total number of entries across all three cart lists. It goes to the content twice:
    // as the state object progressTotal and as the plain value rowCount.
    val rewardCount = remember { mutableStateOf(0) }
    // Holds the summed product quantity of the loyalty cart only, and is passed to the content as
    // columnCount.
    val wizardTier = remember { mutableStateOf(0) }
    val ticker = remember { mutableStateOf(LoyaltyTickerUiModel()) }
    // derivedStateOf makes readers recompose only when the message switches between blank and
    // non-blank, not on every ticker change.
    val showTicker = remember { derivedStateOf { ticker.value.message.isNotBlank() } }

    // Cart totals are refreshed on every composition while the cart is loaded
    if (cartResult is CartResult.Success) {
        // Null lists count as 0. For example, 2 carts, 1 loyalty item and a null special list give
        // 3. While the cart is not Success, both counts keep their last values.
        rewardCount.value = (cartResult.data.carts?.size ?: 0) +
            (cartResult.data.loyaltyCart?.size ?: 0) +
            (cartResult.data.loyaltyCartSpecial?.size ?: 0)
        // A null productQuantity counts as 0, so quantities 2, null and 3 sum to 5.
        wizardTier.value = cartResult.data.loyaltyCart.orEmpty().sumOf { it.productQuantity ?: 0 }
    }

    // The dialog receives the remaining coins, coinBalance minus cartItemCount with nulls as 0;
    // for example, 500 and 120 give 380. Only dismiss hides the sheet, while confirm just forwards
    // its Int. The transparent background leaves the dialog to draw its own surface.
    ModalBottomSheetLayout(
        sheetContent = {
            LoyaltyCampaignDialog(
                (coinBalance ?: 0) - (cartItemCount ?: 0),
                progressValue.value,
                onDismiss = { scope.launch { bottomSheetState.hide() } },
                onConfirm = { onPointsClick(it) }
            )
        },
        sheetState = bottomSheetState,
        sheetBackgroundColor = Color.Transparent
    ) {
        // These two states are remembered inside the sheet layout's content and passed to the
        // content as voucherState and loadingState. The redeem dialog shows only while the flag is
        // true and reads the voucher held here.
        val selectedVoucher = remember { mutableStateOf(VoucherUiModel(0)) }
        val showRedeemDialog = remember { mutableStateOf(false) }
        if (showRedeemDialog.value) {
            // On confirm, the voucher is stored first, then onVoucherSelect and onLinkClick run in
            // that order. Confirm leaves the flag set, so only dismiss closes the dialog, and
            // cancel does nothing.
            RedeemDialog(
                selectedVoucher.value,
                onDismiss = { showRedeemDialog.value = false },
                onConfirm = { voucher ->
                    selectedVoucher.value = voucher
                    onVoucherSelect(voucher)
                    onLinkClick(voucher)
                },
                onCancel = {}
            )
        }
        // The refresh state is fixed at false, so the indicator is never driven by loading.
        // Pulling to refresh calls onBack, not onRefresh.
        SwipeRefresh(
            state = rememberSwipeRefreshState(false),
            onRefresh = { onBack() }
        ) {
            Column {
                // The ongoing coupon campaign: its redeem opens the sheet at that campaign's coins per coupon.
                viewModel.campaignCouponLive.observeAsState().value?.let { campaign ->
                    CampaignCouponBanner(campaign, onDetail = onDetailEvent) {
                        // The coin value is set before the show coroutine is launched, so the
                        // sheet is already showing this campaign's amount once it appears.
                        progressValue.value = campaign.coin
                        scope.launch { bottomSheetState.show() }
                    }
                }
                // The parameter names here do not match the arguments. For example,
                // onPointsChanged receives onItemClick, onTierSelect receives onPointsChanged,
                // onIndexSelect receives onVoucherApplyExt, onItemClick receives
                // onSnackbarDismiss, minPoints gets coinBalance and maxPoints gets cartItemCount.
                // The MutableState objects are passed whole so the content can update the banner
                // coin value, the ticker, the selected voucher and the dialog flag.
                LoyaltyScreenContent(
                    messageResult = messageResult,
                    onBack = onBack,
                    viewModel = viewModel,
                    updateCartResult = updateCartResult,
                    cartInfo = uiState,
                    onRefresh = onRefresh,
                    progressTotal = rewardCount,
                    widgets = widgets,
                    coinState = customerCoinState,
                    onTierClick = onTierClick,
                    onPointsClick = onDetailEvent,
                    onHelpClick = onLoad,
                    tierIndex = uiState.selectedSpecialTab,
                    minPoints = coinBalance,
                    maxPoints = cartItemCount,
                    onTierSelect = onPointsChanged,
                    onModify = onModify,
                    onPointsChanged = onItemClick,
                    onVoucherApply = onVoucherApply,
                    onVoucherApplyExt = onSelectAction,
                    onIndexSelect = onVoucherApplyExt,
                    onItemClick = onSnackbarDismiss,
                    columnCount = wizardTier.value,
                    rowCount = rewardCount.value,
                    tierState = tierState,
                    onLinkClick = onTierAction,
                    voucherList = tiers,
                    columnSpan = uiState.quotaLimitShouldBeShow,
                    onTierAction = onIndexSelect,
                    title = couponCode,
                    voucherState = selectedVoucher,
                    loadingState = showRedeemDialog,
                    onVoucherSelect = onTierSelect,
                    rewardState = voucherState,
                    onLoad = onWidgetClick,
                    snackbarState = ticker,
                    onProgressCancel = onCartEvent,
                    showSnackbar = showTicker,
                    progressValue = progressValue
                )
            }
        }
    }
}
