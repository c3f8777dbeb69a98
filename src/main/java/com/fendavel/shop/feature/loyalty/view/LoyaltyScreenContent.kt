/*
 * Renders the loyalty page from the activity's view model. It observes the model's LiveData
 * streams as Compose state and, once the page is idle, hands them to LoyaltyBottomSheet along with
 * callback objects built on the same activity. Any emission on an observed stream recomposes this
 * function, which rebuilds the sheet with the latest values. User actions flow back through those
 * callbacks into the view model or into new activities.
 */
package com.fendavel.shop.feature.loyalty.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.loyalty.model.LoyaltyUiState
import kotlinx.collections.immutable.toImmutableList
import app.loyalty5.CartResult
import app.loyalty5.CustomerCoinState
import app.loyalty5.MessageResult
import app.loyalty5.SimpleState
import app.loyalty5.LoyaltyTierState
import app.loyalty5.UpdateCartResult
import app.loyalty5.VoucherState
import app.loyalty4.LoyaltyBottomSheet
import app.loyalty4.LoyaltyScreen
import theme.ThemeAccess

/**
 * As an extension on ThemeAccess, it can only be called from composable code that has a
 * ThemeAccess receiver in scope.
 */
@Composable
fun ThemeAccess.LoyaltyScreenContent(activity: LoyaltyActivity) {
    with(activity) {
        // Each stream is read with an initial value, so the first frame has data before the view
        // model emits; for example, the balance starts at 0 and the tab state at
        // LoyaltyTierState.Loading until real values arrive.
        val pageState by loyaltyViewModel.loadingStateLive.observeAsState(initial = SimpleState.Idle)
        val widgetItems by loyaltyViewModel.widgetEntriesLive.observeAsState(initial = listOf())
        val tierItems by loyaltyViewModel.tierItemsLive.observeAsState(initial = listOf())
        val tabState by loyaltyViewModel.tabsStateLive.observeAsState(initial = LoyaltyTierState.Loading)
        val rewardState by loyaltyViewModel.rewardSummaryLive.observeAsState(initial = LoyaltyUiState())
        val updateCartState by loyaltyViewModel.tierStateLive.observeAsState(initial = UpdateCartResult.Empty)
        val cartState by loyaltyViewModel.cartStateLive.observeAsState(initial = CartResult.Idle)
        val pageAlertState by loyaltyViewModel.pageStateLive.observeAsState(initial = MessageResult.Idle)
        val customerCoinState by loyaltyViewModel.customerCoinLive.observeAsState(initial = CustomerCoinState.Loading)
        val pointsBalanceState by loyaltyViewModel.pointsBalanceLive.observeAsState(initial = 0)
        val voucherWidgetTitle by loyaltyViewModel.voucherWidgetTitleLive.observeAsState(initial = "")
        val voucherState by loyaltyViewModel.entriesStateLive.observeAsState(initial = VoucherState.Idle)
        val cartItemCount by loyaltyViewModel.cartItemCountLive.observeAsState(initial = 0)

        // Loading shows the skeleton, Idle the page; every other page state leaves this content empty.
        when (pageState) {
            // LoyaltyScreen is called without arguments, so none of the observed values reach it.
            SimpleState.Loading -> LoyaltyScreen()
            SimpleState.Idle -> {
                // Every recomposition constructs new callback instances, which compare by
                // identity, so the sheet receives different callback objects on each pass. Handler
                // classes do not always match the parameter names: onPointsClick redeems a
                // campaign, onLoad opens the info screen and onTierClick opens the coin history.
                // The lists are converted with toImmutableList because the sheet takes that type.
                LoyaltyBottomSheet(
                    viewModel = loyaltyViewModel,
                    onRefresh = RefreshAction(activity),
                    onVoucherSelect = RedeemVoucherReference(activity),
                    onBack = BackClickReference(activity),
                    onPointsClick = RedeemCampaignReference(activity),
                    onDetailEvent = CampaignDetailReference(activity),
                    onLoad = InfoClickReference(activity),
                    onTierClick = CoinClickReference(activity),
                    uiState = rewardState,
                    onWidgetClick = SeeAllProductReference(activity),
                    onModify = ChangeQuantityReference(activity),
                    cartResult = cartState,
                    tierState = tabState,
                    widgets = widgetItems.toImmutableList(),
                    updateCartResult = updateCartState,
                    onCartEvent = LoyaltyCartClick(activity),
                    customerCoinState = customerCoinState,
                    coinBalance = pointsBalanceState,
                    onItemClick = LoyaltyImpressionSpecial(activity),
                    onTierSelect = LoyaltyImpressionVoucher(activity),
                    tiers = tierItems.toImmutableList(),
                    onIndexSelect = LoyaltyImpressionGeneral(activity),
                    onVoucherApplyExt = LoyaltyTabUpdate(loyaltyViewModel),
                    onVoucherApply = LoyaltyRedeemProduct(activity),
                    onPointsChanged = LoyaltyCoinUpdate(loyaltyViewModel),
                    onSelectAction = LoyaltyOpenProductDetail(activity),
                    onLinkClick = LoyaltyTrackRedeemVoucher(activity),
                    messageResult = pageAlertState,
                    couponCode = voucherWidgetTitle,
                    voucherState = voucherState,
                    onTierAction = LoyaltyTextCallback(activity),
                    onSnackbarDismiss = RefreshLambda(activity),
                    cartItemCount = cartItemCount
                )
            }

            else -> {}
        }

    }
}
