/*
 * Fills a lazy list for the loyalty screen with one fixed ticker item first, then one item per
 * widget whose type string matches one of four known kinds, in the order of the widgets list. Each
 * kind is drawn by its own design composable. That composable receives the widget's index together
 * with the whole widgets list, plus whichever shared point limits, cart state and callbacks it
 * needs. The function holds no state and only routes data and callbacks by matching the type.
 */
package app.loyalty4

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import app.loyalty.model.WidgetUiModel
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.TierItemUiModel
import app.loyalty5.CustomerCoinState
import app.loyalty5.LoyaltyTierState
import app.loyalty5.VoucherState
import ui.model.ProductUiModel
import ui.model.VoucherUiModel
import widget.type.WidgetType

/**
 * LazyListScope is provided only inside a lazy list's content block, so this must be called there.
 * It only registers items, and each item's content is composed when the list shows it. Callbacks
 * and states are forwarded unchanged, but a few under other names: onTierSelect arrives as
 * onSelect, loadingState as DialogState and onLoad as onRetry.
 */
internal fun LazyListScope.widgetListBuilder(
    widgets: ImmutableList<WidgetUiModel>,
    coinState: CustomerCoinState,
    onClaim: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    selectedTab: Int,
    minPoints: Int?,
    maxPoints: Int?,
    cartInfo: LoyaltyUiState,
    onTierSelect: (Boolean, Int) -> Unit,
    onModify: (CartModifyModel, Loyalty) -> Unit,
    onPointsChanged: (Int, ProductUiModel) -> Unit,
    onVoucherApply: (ProductUiModel, WidgetType, String, Int) -> Unit,
    onVoucherApplyExt: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
    onIndexSelect: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    itemWidth: Int,
    itemHeight: Int,
    tierState: LoyaltyTierState,
    onLinkClick: (String) -> Unit,
    voucherList: ImmutableList<TierItemUiModel>,
    columnCount: Int,
    onTierAction: (Int, ProductUiModel, WidgetType, String) -> Unit,
    title: String,
    voucherState: MutableState<VoucherUiModel>,
    loadingState: MutableState<Boolean>,
    onVoucherSelect: (VoucherUiModel) -> Unit,
    rewardState: VoucherState,
    onLoad: (String, List<WidgetEntriesItem>) -> Unit
) {
    // The ticker is always the first item, even when widgets is empty, so the list is never
    // without items.
    item {
        LoyaltyTickerDesign(coinState, onClaim, onRetry, onDismiss, selectedTab)
    }

    // Types are matched by exact string equality. index is the position in widgets, not in the
    // lazy list. For widgets of types TIERING, an unknown type and VOUCHER, the list gets three
    // items: the ticker, tiering with index 0 and voucher with index 2.
    widgets.forEachIndexed { index, widget ->
        // Widgets of an unknown type are skipped
        when (widget.type) {
            "WIDGET_SPECIAL" -> item {
                // The special widget gets the selection, points and voucher callbacks plus
                // itemWidth and itemHeight, but not tierState or voucherList.
                WidgetSpecialDesign(
                    index = index,
                    widgets = widgets,
                    minPoints = minPoints,
                    maxPoints = maxPoints,
                    widget = widget,
                    cartInfo = cartInfo,
                    onSelect = onTierSelect,
                    onModify = onModify,
                    onPointsChanged = onPointsChanged,
                    onVoucherApply = onVoucherApply,
                    onVoucherApplyExt = onVoucherApplyExt,
                    onIndexSelect = onIndexSelect,
                    onItemClick = onItemClick,
                    itemWidth = itemWidth,
                    selectedTab = selectedTab,
                    itemHeight = itemHeight
                )
            }

            "WIDGET_TIERING" -> item {
                // Only the tiering widget gets tierState, voucherList and onLinkClick. It shares
                // onTierAction with the background widget.
                WidgetTieringDesign(
                    index = index,
                    widgets = widgets,
                    widget = widget,
                    cartInfo = cartInfo,
                    minPoints = minPoints,
                    maxPoints = maxPoints,
                    tierState = tierState,
                    onLinkClick = onLinkClick,
                    onModify = onModify,
                    onVoucherApply = onVoucherApply,
                    onSelect = onTierSelect,
                    onVoucherApplyExt = onVoucherApplyExt,
                    voucherList = voucherList,
                    itemWidth = itemWidth,
                    columnCount = columnCount,
                    selectedTab = selectedTab,
                    itemHeight = itemHeight,
                    onTierAction = onTierAction
                )
            }

            "WIDGET_VOUCHER" -> item {
                // The voucher widget is not passed the widget itself. It gets index and widgets,
                // the title, voucherState, rewardState, loadingState under the name DialogState,
                // and onVoucherSelect.
                WidgetVoucherUnclaimedDesign(
                    index = index,
                    widgets = widgets,
                    minPoints = minPoints,
                    maxPoints = maxPoints,
                    title = title,
                    cartInfo = cartInfo,
                    voucherState = voucherState,
                    DialogState = loadingState,
                    onVoucherSelect = onVoucherSelect,
                    rewardState = rewardState,
                    itemWidth = itemWidth,
                    columnCount = columnCount
                )
            }

            "WIDGET_BACKGROUND" -> item {
                // The background widget receives onLoad, with its String and WidgetEntriesItem
                // list arguments, under the name onRetry.
                WidgetBackgroundDesign(
                    index = index,
                    widgets = widgets,
                    minPoints = minPoints,
                    maxPoints = maxPoints,
                    widget = widget,
                    cartInfo = cartInfo,
                    onModify = onModify,
                    onVoucherApply = onVoucherApply,
                    onSelect = onTierSelect,
                    selectedTab = selectedTab,
                    itemWidth = itemWidth,
                    onRetry = onLoad,
                    onTierAction = onTierAction,
                    onVoucherApplyExt = onVoucherApplyExt
                )
            }

            else -> {
            }
        }
    }
}
