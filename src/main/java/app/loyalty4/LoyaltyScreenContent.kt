/*
 * Renders the loyalty screen: a full-size background image, a lazy list of widgets built by
 * widgetListBuilder, and a bottom overlay holding a toast and a progress dialog. Most inputs pass
 * straight through to widgetListBuilder, some under other parameter names. On each composition the
 * function also reads the view model's message result, the cart-update result and the cart error.
 * It turns any of them into a LoyaltyTickerUiModel in snackbarState, then writes the view model's
 * state back to Idle or Empty so each result is handled once. The bottom overlay then shows
 * whatever message is pending and clears snackbarState.
 */
package app.loyalty4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import app.loyalty.model.LoyaltyTickerUiModel
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.TierItemUiModel
import app.loyalty.model.WidgetUiModel
import app.loyalty5.CustomerCoinState
import app.loyalty5.LoyaltyTierState
import app.loyalty5.LoyaltyViewModel
import app.loyalty5.MessageResult
import app.loyalty5.UpdateCartResult
import app.loyalty5.VoucherState
import toast.AppToast
import theme.AppColors
import theme.AppTheme
import ui.model.ProductUiModel
import ui.model.VoucherUiModel
import widget.type.WidgetType

/**
 * The caller owns every MutableState passed in. Here snackbarState is written, progressTotal and
 * progressValue are only read, and voucherState and loadingState are only forwarded. progressTotal
 * drives both the list's bottom padding and the progress dialog, so the two appear and disappear
 * together.
 */
@Composable
fun LoyaltyScreenContent(
    messageResult: MessageResult,
    onBack: () -> Unit,
    viewModel: LoyaltyViewModel,
    updateCartResult: UpdateCartResult,
    cartInfo: LoyaltyUiState,
    onRefresh: () -> Unit,
    progressTotal: MutableState<Int>,
    widgets: ImmutableList<WidgetUiModel>,
    coinState: CustomerCoinState,
    onTierClick: () -> Unit,
    onPointsClick: () -> Unit,
    onHelpClick: () -> Unit,
    tierIndex: Int,
    minPoints: Int?,
    maxPoints: Int?,
    onTierSelect: (Boolean, Int) -> Unit,
    onModify: (CartModifyModel, Loyalty) -> Unit,
    onPointsChanged: (Int, ProductUiModel) -> Unit,
    onVoucherApply: (ProductUiModel, WidgetType, String, Int) -> Unit,
    onVoucherApplyExt: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
    onIndexSelect: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    columnCount: Int,
    rowCount: Int,
    tierState: LoyaltyTierState,
    onLinkClick: (String) -> Unit,
    voucherList: ImmutableList<TierItemUiModel>,
    columnSpan: Int,
    onTierAction: (Int, ProductUiModel, WidgetType, String) -> Unit,
    title: String,
    voucherState: MutableState<VoucherUiModel>,
    loadingState: MutableState<Boolean>,
    onVoucherSelect: (VoucherUiModel) -> Unit,
    rewardState: VoucherState,
    onLoad: (String, List<WidgetEntriesItem>) -> Unit,
    snackbarState: MutableState<LoyaltyTickerUiModel>,
    onProgressCancel: () -> Unit,
    showSnackbar: State<Boolean>,
    progressValue: MutableState<Int>
) {
    // Children are drawn in order, so the background image sits behind the list and the
    // bottom-aligned overlay box is drawn last, over both.
    Box {
        // FillHeight keeps the image's aspect ratio and scales it to the full height of the box,
        // so its width follows from that ratio.
        Image(
            painter = painterResource(R.drawable.bg_astro_koin),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )
        // Leaves room at the bottom for the progress indicator while it is shown
        LazyColumn(
            modifier = Modifier.padding(bottom = if (progressTotal.value > 0) 60.dp else 0.dp)
        ) {
            // Some parameters are renamed on the way: onTierClick becomes onClaim, onPointsClick
            // onRetry, onHelpClick onDismiss, tierIndex selectedTab, columnCount itemWidth,
            // rowCount itemHeight and columnSpan columnCount. Any change must keep this mapping in
            // step with widgetListBuilder.
            widgetListBuilder(
                widgets = widgets,
                coinState = coinState,
                onClaim = onTierClick,
                onRetry = onPointsClick,
                onDismiss = onHelpClick,
                selectedTab = tierIndex,
                minPoints = minPoints,
                maxPoints = maxPoints,
                cartInfo = cartInfo,
                onTierSelect = onTierSelect,
                onModify = onModify,
                onPointsChanged = onPointsChanged,
                onVoucherApply = onVoucherApply,
                onVoucherApplyExt = onVoucherApplyExt,
                onIndexSelect = onIndexSelect,
                onItemClick = onItemClick,
                itemWidth = columnCount,
                itemHeight = rowCount,
                tierState = tierState,
                onLinkClick = onLinkClick,
                voucherList = voucherList,
                columnCount = columnSpan,
                onTierAction = onTierAction,
                title = title,
                voucherState = voucherState,
                loadingState = loadingState,
                onVoucherSelect = onVoucherSelect,
                rewardState = rewardState,
                onLoad = onLoad
            )
        }

        // Like Fail, Success is reset to Idle here, so the snackbar is set and onBack is
        // called only once.
        if (messageResult is MessageResult.Success) {
            // Success shows a button on the ticker and, unlike Fail, also leaves the screen
            // through onBack.
            snackbarState.value = LoyaltyTickerUiModel(
                backgroundColor = AppColors.snackbarSuccess,
                message = messageResult.message,
                isShowButton = true
            )
            viewModel.pageState.value = MessageResult.Idle
            onBack()
        } else if (messageResult is MessageResult.Fail) {
            // Fail keeps the default button setting of LoyaltyTickerUiModel and stays on the
            // screen.
            snackbarState.value = LoyaltyTickerUiModel(
                backgroundColor = AppColors.snackbarError,
                message = messageResult.message
            )
            viewModel.pageState.value = MessageResult.Idle
        }

        // This is checked independently of messageResult and of the cart error below. If several
        // of these checks fire in one composition, each overwrites snackbarState and only the last
        // write remains.
        if (updateCartResult is UpdateCartResult.Fail) {
            snackbarState.value = LoyaltyTickerUiModel(
                backgroundColor = AppTheme.colors.snackbarError,
                message = updateCartResult.message
            )
            // Resetting to Empty consumes the failure, so its message is set only once.
            viewModel.updateCartState.value = UpdateCartResult.Empty
        }

        // Without an error message, an error code of 0 means the location is not covered
        if (cartInfo.error != null) {
            // Example: a message such as "Out of stock" is used as is. A null or blank message
            // with errorCode 0 gives the location-not-covered text. A blank message with errorCode
            // 5 gives an empty string, so nothing is shown and onRefresh is not called.
            val errorMessage = if (!cartInfo.error?.message.isNullOrBlank()) {
                cartInfo.error?.message ?: ""
            } else if (cartInfo.errorCode == 0) {
                stringResource(R.string.error_location_not_coverage)
            } else {
                ""
            }
            // Only a non-blank message sets the ticker and calls onRefresh. This function does not
            // clear cartInfo.error itself, so the block runs again on each composition until the
            // caller's state changes.
            if (errorMessage.isNotBlank()) {
                snackbarState.value = LoyaltyTickerUiModel(
                    backgroundColor = AppTheme.colors.snackbarInfo,
                    message = errorMessage,
                    isShowButton = true,
                    textButton = stringResource(R.string.refresh)
                )
                onRefresh()
            }
        }

        // Fills the screen and aligns its column to the bottom centre, so the toast and the
        // progress dialog stack at the bottom over the list.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column {
                // Shows the pending message once, then resets it
                if (showSnackbar.value) {
                    // The toast takes the pending message and is lifted from the bottom edge by
                    // the theme's snackbarPadding.
                    AppToast.Show(
                        snackbarState.value.message,
                        0,
                        PaddingValues(bottom = AppTheme.dimens.snackbarPadding)
                    )
                    snackbarState.value = LoyaltyTickerUiModel()
                }

                // Show loading indicator when needed
                if (progressTotal.value > 0) {
                    // The dialog shows progressValue as the current step out of progressTotal, for
                    // example 3 of 10, and passes cancel to onProgressCancel. When progressTotal
                    // returns to 0, the dialog and the 60.dp list padding go away together.
                    ProgressIndicatorDialog(
                        current = progressValue.value,
                        total = progressTotal.value,
                        onCancel = onProgressCancel
                    )
                }
            }
        }
    }
}
