/*
 * Renders a loyalty section made of a title, a horizontal row of tier tabs and, below them,
 * content picked from the tier state: nothing when idle, three placeholder rows while loading, and
 * on success a paged horizontal list of tier entries. LoyaltySection is the entry point. It sends
 * the selected tab to TierTabRow. On success it collects the paging flow into LazyPagingItems,
 * shows the placeholder while the refresh load runs, and then hands the items to TierList.
 * Selection and data live in the caller's LoyaltyUiState and tier state, and every callback is
 * passed down unchanged.
 */
package loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTierEntriesItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.loyalty5.LoyaltyTierState
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.TierItemUiModel
import loyalty.ItemRowContent
import ui.model.ProductUiModel
import theme.AppTheme
import util.ValueUtils
import widget.type.WidgetType

/**
 * Each tier becomes one TierTab that gets the same selected key and onSelect, so TierTab decides
 * which tab looks selected; an empty tiers list gives an empty row.
 */
@Composable
fun TierTabRow(
    selectedTierTab: String,
    modifier: Modifier = Modifier,
    tiers: ImmutableList<TierItemUiModel> = persistentListOf(),
    onSelect: (String) -> Unit = {},
) {
    // The list state is remembered in this composition, so the scroll offset survives
    // recomposition but resets when the row leaves composition.
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(tiers) { tier ->
            TierTab(
                tier = tier,
                selectedTierTab = selectedTierTab,
                onSelect = onSelect,
            )
        }
    }
}

/**
 * This reads the paging snapshot for the row's entries, and indexes tierItemList as each entry
 * composes, so scrolling here sends access hints that ask for more pages.
 */
@Composable
fun TierList(
    pointsValue: Int,
    pointsMax: Int,
    title: String,
    tierItemList: LazyPagingItems<LoyaltyTierEntriesItem>,
    modifier: Modifier = Modifier,
    colorIndex: Int = 0,
    isActive: Boolean = false,
    loyalties: ImmutableList<Loyalty> = persistentListOf(),
    onCartModify: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onClick: (Int, ProductUiModel) -> Unit = { _, _ -> },
    onItemAction: (ProductUiModel, WidgetType, String, Int) -> Unit = { _, _, _, _ -> },
    onToggleChange: (Boolean, Int) -> Unit = { _, _ -> },
    onTierItemPick: (ProductUiModel, WidgetType, String, Int, Int) -> Unit = { _, _, _, _, _ -> },
) {
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Entries that are not loaded yet (null) are skipped.
        val tierItems = tierItemList.itemSnapshotList.filterNotNull().toMutableList()
        // Keys are positions in the filtered list, not entry identities, so after an entry is
        // removed the next entry takes over its key. Adding placeholdersBefore maps the position
        // back to the absolute paging index; with 20 placeholders before and index 3, position 23
        // is read.
        itemsIndexed(tierItems, key = { index, _ -> index }) { index, items ->
            // Reading through the paging items tells the source which position was reached.
            tierItemList[tierItemList.itemSnapshotList.placeholdersBefore + index]
            // A LoyaltyTierItems is built for each entry with the whole filtered list and then
            // invoked with the entry's index, so it selects its own entry by position. The
            // callbacks are mapped onto differently named parameters, for example onToggleChange
            // to onRefresh and onTierItemPick to onBadgeAction.
            with(
                LoyaltyTierItems(
                    items = tierItems,
                    title = title,
                    pointsValue = pointsValue,
                    pointsMax = pointsMax,
                    isActive = isActive,
                    colorIndex = colorIndex,
                    colors = loyalties,
                    onDetails = onCartModify,
                    onClick = onClick,
                    onItemAction = onItemAction,
                    onRefresh = onToggleChange,
                    onBadgeAction = onTierItemPick,
                )
            ) { invoke(index) }

        }
    }
}
/**
 * Shows three ItemRowContent rows side by side, 10dp apart, with 16dp of horizontal padding added
 * after the caller's modifier. It serves both the Loading tier state and a paging refresh in
 * progress.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        repeat(3) {
            ItemRowContent()
        }
    }
}

/**
 * The title and tab row are always drawn, and only the area below the spacer depends on tierState.
 * The nullable point values go through ValueUtils.toInt because TierList takes plain Ints.
 */
@Composable
fun LoyaltySection(
    modifier: Modifier = Modifier,
    state: LoyaltyUiState = LoyaltyUiState(),
    title: String = "",
    pointsValue: Int? = 0,
    pointsMax: Int? = 0,
    tierState: LoyaltyTierState = LoyaltyTierState.Idle,
    onTierTabSelect: (String) -> Unit = {},
    onCartModify: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onIndexClick: (Int, ProductUiModel) -> Unit = { _, _ -> },
    onItemAction: (ProductUiModel, WidgetType, String, Int) -> Unit = { _, _, _, _ -> },
    onToggleChange: (Boolean, Int) -> Unit = { _, _ -> },
    onTierItemPick: (ProductUiModel, WidgetType, String, Int, Int) -> Unit = { _, _, _, _, _ -> },
    tiers: ImmutableList<TierItemUiModel> = persistentListOf()
) {
    Column(modifier) {
        androidx.compose.material.Text(
            text = title,
            modifier = Modifier.padding(bottom = 12.dp).padding(horizontal = 16.dp),
            color = AppTheme.colors.sectionTitle,
            style = AppTheme.typography.sectionTitle,
        )
        TierTabRow(
            selectedTierTab = state.selectedTierTab,
            onSelect = onTierTabSelect,
            tiers = tiers
        )
        Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))
        // For Idle, nothing is drawn under the spacer, but the title and tabs stay visible.
        when (tierState) {
            is LoyaltyTierState.Idle -> {
            }

            is LoyaltyTierState.Loading -> LoadingPlaceholder()

            is LoyaltyTierState.Success -> {
                // The flow is collected only inside the Success branch, so collection starts when
                // the state becomes Success and stops when it changes.
                val tierItemList: LazyPagingItems<LoyaltyTierEntriesItem> =
                    tierState.data.collectAsLazyPagingItems()
                // Only the refresh state is checked. While later pages are appending, the loaded
                // entries stay on screen, and a refresh error also falls through to TierList.
                if (tierItemList.loadState.refresh is LoadState.Loading) {
                    LoadingPlaceholder()
                } else {
                    // colorIndex comes from selectedSpecialTab and isActive from isUserFraud.
                    // loyaltyList is converted with toImmutableList on every recomposition of this
                    // branch.
                    TierList(
                        pointsValue = ValueUtils.toInt(pointsValue),
                        pointsMax = ValueUtils.toInt(pointsMax),
                        title = title,
                        tierItemList = tierItemList,
                        colorIndex = state.selectedSpecialTab,
                        isActive = state.isUserFraud,
                        loyalties = state.loyaltyList.toImmutableList(),
                        onCartModify = onCartModify,
                        onClick = onIndexClick,
                        onItemAction = onItemAction,
                        onToggleChange = onToggleChange,
                        onTierItemPick = onTierItemPick
                    )
                }
            }
        }
    }
}
