/*
 * Draws the loyalty page's pieces: the coin header, the reward widgets, the coupon campaign
 * banner, the unclaimed voucher list and the cart progress bar. Each composable takes its state
 * from the caller and reports taps only through its lambdas; the only state written here is the
 * two MutableStates handed to the voucher list. The special and background widgets share
 * WidgetEntries, which turns each entry into a ProductUiModel and asks for one more of it, while
 * the tiering widget hands everything to LoyaltySection. The voucher list reads the paging flow
 * held in VoucherState.Success.
 */
package app.loyalty4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.WidgetUiModel
import app.loyalty5.CustomerCoinState
import app.loyalty5.VoucherState
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.data.loyalty.network.model.response.BackgroundCampaignResponse
import kotlinx.collections.immutable.ImmutableList
import loyalty.LoyaltySection
import ui.model.ProductUiModel
import ui.model.VoucherUiModel
import util.ValueUtils
import widget.type.WidgetType

/** The coin header: the balance (tap: coin history), the page info, and a retry when the balance failed. */
@Composable
internal fun LoyaltyTickerDesign(
    coinState: CustomerCoinState,
    onHistoryClick: () -> Unit,
    onDetailClick: () -> Unit,
    onInfoClick: () -> Unit,
    selectedTab: Int
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row {
            Text(stringResource(R.string.loyalty_title), Modifier.weight(1f))
            // The tooltip text is the only way to onInfoClick.
            Text(stringResource(R.string.loyalty_tooltip), Modifier.clickable { onInfoClick() })
        }
        // Only Success and Fail add a line; any other coin state shows no balance line, while the
        // title row and the history link still show.
        when (coinState) {
            is CustomerCoinState.Success -> Text(
                "${coinState.coin.coinFmt} ${stringResource(R.string.loyalty_coin)}",
                Modifier.clickable { onHistoryClick() }
            )
            is CustomerCoinState.Fail -> Text(coinState.message, Modifier.clickable { onDetailClick() })
            else -> {}
        }
        // A second way into coin history, shown whatever the coin state.
        Text(stringResource(R.string.loyalty_coin_history), Modifier.clickable { onHistoryClick() })
    }
}

/** The entries of a reward widget, each with its coin price; [onRedeem] takes one into the cart. */
@Composable
private fun WidgetEntries(widget: WidgetUiModel, type: WidgetType, onRedeem: (ProductUiModel, WidgetType, String, Int) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(widget.title)
        // Entries are drawn in list order, one tappable row each.
        widget.content.entries.forEach { entry ->
            val product = ProductUiModel(
                id = entry.id, productId = entry.productId, imageUrl = entry.imageUrl, name = entry.name,
                coin = entry.coin, quota = entry.quota, productStock = entry.productStock, status = entry.status,
                productQuantity = entry.productQuantity, productLocationId = entry.locationId, coinLabel = entry.coinLabel
            )
            // The requested quantity is one more than the entry already holds in the cart: an
            // entry with productQuantity 2 asks for 3. The widget's title and its type go along so
            // the caller knows where the tap came from.
            Row(Modifier.clickable { onRedeem(product, type, widget.title, entry.productQuantity + 1) }) {
                Text(entry.name, Modifier.weight(1f))
                Text(entry.coinLabel)
            }
        }
    }
}

/**
 * Shows the widget's tabs above its entries; a tab tap passes the tab's position to onIndexSelect,
 * and an entry tap redeems through onVoucherApply tagged WIDGET_SPECIAL.
 */
@Composable
internal fun WidgetSpecialDesign(
    index: Int,
    widgets: ImmutableList<WidgetUiModel>,
    minPoints: Int?,
    maxPoints: Int?,
    widget: WidgetUiModel,
    cartInfo: LoyaltyUiState,
    onSelect: (Boolean, Int) -> Unit,
    onModify: (CartModifyModel, Loyalty) -> Unit,
    onPointsChanged: (Int, ProductUiModel) -> Unit,
    onVoucherApply: (ProductUiModel, WidgetType, String, Int) -> Unit,
    onVoucherApplyExt: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
    onIndexSelect: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    itemWidth: Int,
    selectedTab: Int,
    itemHeight: Int
) {
    Column {
        Row {
            // Positions come from forEachIndexed, so the first tab reports 0.
            widget.content.tabs.forEachIndexed { tabIndex, tab ->
                Text(tab.title, Modifier.padding(8.dp).clickable { onIndexSelect(tabIndex) })
            }
        }
        WidgetEntries(widget, WidgetType.WIDGET_SPECIAL, onVoucherApply)
    }
}

/**
 * Passes the widget title, the points range and voucherList (as tiers) to LoyaltySection, with tab
 * selection going to onLinkClick and tier item picks to onVoucherApplyExt.
 */
@Composable
internal fun WidgetTieringDesign(
    index: Int,
    widgets: ImmutableList<WidgetUiModel>,
    widget: WidgetUiModel,
    cartInfo: LoyaltyUiState,
    minPoints: Int?,
    maxPoints: Int?,
    tierState: app.loyalty5.LoyaltyTierState,
    onLinkClick: (String) -> Unit,
    onModify: (CartModifyModel, Loyalty) -> Unit,
    onVoucherApply: (ProductUiModel, WidgetType, String, Int) -> Unit,
    onSelect: (Boolean, Int) -> Unit,
    onVoucherApplyExt: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
    voucherList: ImmutableList<app.loyalty.model.TierItemUiModel>,
    itemWidth: Int,
    columnCount: Int,
    selectedTab: Int,
    itemHeight: Int,
    onTierAction: (Int, ProductUiModel, WidgetType, String) -> Unit
) {
    // The tier section: its tabs, and the rewards of the selected tier page by page.
    LoyaltySection(
        Modifier.padding(vertical = 16.dp), cartInfo, widget.title, minPoints, maxPoints, tierState,
        onTierTabSelect = onLinkClick, onCartModify = onModify, onItemAction = onVoucherApply,
        onToggleChange = onSelect, onTierItemPick = onVoucherApplyExt, tiers = voucherList,
    )
}

/** The ongoing coupon campaign: its title opens its page, Redeem chooses how many coupons to buy with coins. */
@Composable
internal fun CampaignCouponBanner(campaign: BackgroundCampaignResponse.Data, onDetail: () -> Unit, onRedeem: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(campaign.title, Modifier.clickable { onDetail() })
        Text(campaign.content)
        Row {
            // The coin price is formatted with ValueUtils.formatNumber before the coin label.
            Text("${ValueUtils.formatNumber(campaign.coin)} ${stringResource(R.string.loyalty_coin)}", Modifier.weight(1f))
            // Redeem is disabled while isUpcoming is true, so onRedeem fires only for a campaign
            // that is not upcoming.
            Text(stringResource(R.string.text_redeem), Modifier.clickable(enabled = !campaign.isUpcoming) { onRedeem() })
        }
    }
}

/** The vouchers to redeem with coins; a tap opens the redeem dialog for that voucher. */
@Composable
internal fun WidgetVoucherUnclaimedDesign(
    index: Int,
    widgets: ImmutableList<WidgetUiModel>,
    minPoints: Int?,
    maxPoints: Int?,
    title: String,
    cartInfo: LoyaltyUiState,
    voucherState: MutableState<VoucherUiModel>,
    DialogState: MutableState<Boolean>,
    onVoucherSelect: (VoucherUiModel) -> Unit,
    rewardState: VoucherState,
    itemWidth: Int,
    columnCount: Int
) {
    // Nothing is drawn until the voucher state is Success.
    if (rewardState !is VoucherState.Success) return
    // Collects the paging flow so that new pages recompose the list.
    val vouchers = rewardState.data.collectAsLazyPagingItems()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        // Reads every loaded index, and reading vouchers[i] lets paging load further pages near
        // the end; a null item is skipped.
        for (i in 0 until vouchers.itemCount) {
            val v = vouchers[i] ?: continue
            val voucher = VoucherUiModel(v.id, v.detail, v.period, v.coinAmount, v.image, v.eligibleRedeemed)
            // Only vouchers with eligibleRedeemed are tappable. voucherState is set before
            // onVoucherSelect and before DialogState turns true, so anything that reacts to
            // DialogState already sees the tapped voucher.
            Row(Modifier.clickable(enabled = voucher.eligibleRedeemed) {
                voucherState.value = voucher
                onVoucherSelect(voucher)
                DialogState.value = true
            }) {
                Text(voucher.detail, Modifier.weight(1f))
                Text("${voucher.coinAmount} ${stringResource(R.string.loyalty_coin)}")
            }
        }
    }
}

/**
 * Shows the entries tagged WIDGET_BACKGROUND, followed by a redeem text.
 */
@Composable
internal fun WidgetBackgroundDesign(
    index: Int,
    widgets: ImmutableList<WidgetUiModel>,
    minPoints: Int?,
    maxPoints: Int?,
    widget: WidgetUiModel,
    cartInfo: LoyaltyUiState,
    onModify: (CartModifyModel, Loyalty) -> Unit,
    onVoucherApply: (ProductUiModel, WidgetType, String, Int) -> Unit,
    onSelect: (Boolean, Int) -> Unit,
    selectedTab: Int,
    itemWidth: Int,
    onRetry: (String, List<com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem>) -> Unit,
    onTierAction: (Int, ProductUiModel, WidgetType, String) -> Unit,
    onVoucherApplyExt: (ProductUiModel, WidgetType, String, Int, Int) -> Unit
) {
    Column {
        WidgetEntries(widget, WidgetType.WIDGET_BACKGROUND, onVoucherApply)
        // The redeem text passes the widget's title and its full entry list to onRetry.
        Text(stringResource(R.string.loyalty_loyalty_redeem), Modifier.padding(16.dp).clickable { onRetry(widget.title, widget.content.entries) })
    }
}

/** The bar over the list while rewards are in the cart: the coins used of the balance, and the way to the cart. */
@Composable
internal fun ProgressIndicatorDialog(current: Int, total: Int, onCancel: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Progress is current divided by total, with any total of 0 or less giving 0: current 30
        // of total 120 gives 0.25.
        LinearProgressIndicator(progress = if (total > 0) current.toFloat() / total else 0f, modifier = Modifier.fillMaxWidth())
        // The check-out button calls onCancel.
        Button(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.loyalty_check_out)) }
    }
}
