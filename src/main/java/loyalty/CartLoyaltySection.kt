/*
 * Shows a cart section of loyalty rewards: a title row above a fixed-height box, where a
 * horizontally scrolling row of reward cards lies over a background image. LoyaltyCartContent lays
 * out the section and hands its list and callbacks unchanged to LoyaltyRowContent, which draws one
 * BenefitListV2Row per item. The row adds each card's position to the two suggestion callbacks, so
 * the caller can tell which card raised the event. The other callbacks pass through as given.
 */
package loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.loyalty.model.LoyaltyUiState
import ui.model.ProductUiModel
import theme.ThemeAccess
import theme.Typography2
import widget.type.WidgetType

/**
 * Lays out the rewards as a lazy horizontal list; title, index, count and uiState are the same for
 * every card.
 */
@Composable
fun LoyaltyRowContent(
    modifier: Modifier = Modifier,
    title: String = "",
    index: Int = 0,
    count: Int = 0,
    items: ImmutableList<ProductUiModel> = persistentListOf(),
    uiState: LoyaltyUiState = LoyaltyUiState(),
    onRedeem: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onRemove: (Int, ProductUiModel) -> Unit = { _, _ -> },
    onWidgetClick: (ProductUiModel, WidgetType, String, Int) -> Unit = { _, _, _, _ -> },
    onSuggestedFilterClick: (Boolean, Int) -> Unit = { _, _ -> },
    onSuggestedItemSelect: (ProductUiModel, Int) -> Unit = { _, _ -> }
) {
    // Scroll position is remembered across recompositions; cards sit 16dp apart, inside 16dp side
    // padding and 10dp top and bottom padding.
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // This empty item still gets the 16dp spacing, so the first card begins 32dp from the left
        // edge (16dp padding plus a 16dp gap).
        item { }
        // Each item's hashCode is its key, and Compose needs keys in a lazy list to be unique, so
        // items must not share hash codes. itemIndex counts from 0 within items and ignores the
        // empty leading item, so the third card reports 2 to the suggestion callbacks.
        itemsIndexed(items = items, key = { _, item -> item.hashCode() }) { itemIndex, item ->
            BenefitListV2Row(
                reward = item,
                title = title,
                index = index,
                count = count,
                uiState = uiState,
                onRedeem = onRedeem,
                onRemove = onRemove,
                onWidgetClick = onWidgetClick,
                onSuggestedFilterClick = {
                    onSuggestedFilterClick(it, itemIndex)
                },
                onSuggestedItemSelect = {
                    onSuggestedItemSelect(it, itemIndex)
                },
            )
        }
    }
}

/**
 * Builds the whole section; nothing is drawn when items is empty.
 */
@Composable
fun LoyaltyCartContent(
    modifier: Modifier = Modifier,
    index: Int = 0,
    count: Int = 0,
    title: String = "",
    subTitle: String = "",
    items: ImmutableList<ProductUiModel> = persistentListOf(),
    uiState: LoyaltyUiState = LoyaltyUiState(),
    onSeeAllClick: () -> Unit = {},
    onRedeem: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onRemove: (Int, ProductUiModel) -> Unit = { _, _ -> },
    onWidgetClick: (ProductUiModel, WidgetType, String, Int) -> Unit = { _, _, _, _ -> },
    onSuggestedFilterClick: (Boolean, Int) -> Unit = { _, _ -> },
    onSuggestedItemSelect: (ProductUiModel, Int) -> Unit = { _, _ -> },
) {
    // Returning here emits no layout, so an empty section takes no space.
    if (items.isEmpty()) return

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title fill the width left in the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = ThemeAccess.colors.textPrimary,
                style = Typography2.title
            )
        }
        // The reward row is drawn over the background image
        Box(modifier = Modifier.height(236.dp)) {
            // subTitle is used as the image model rather than shown as text; FillHeight scales the
            // image to the box's 236dp height.
            AsyncImage(
                model = subTitle,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight
            )
            // No modifier is passed, so the row keeps its own size and is placed at the box's
            // top-start corner.
            LoyaltyRowContent(
                title = title,
                index = index,
                count = count,
                items = items,
                uiState = uiState,
                onRedeem = onRedeem,
                onRemove = onRemove,
                onWidgetClick = onWidgetClick,
                onSuggestedFilterClick = onSuggestedFilterClick,
                onSuggestedItemSelect = onSuggestedItemSelect,
            )
        }
    }
}
