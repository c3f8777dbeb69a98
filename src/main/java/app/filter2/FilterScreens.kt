/*
 * Draws a horizontal row of filter and sort chips from a FilterUiState. FilterSortBar lays out, in
 * order, a count button, an all-delivery-types chip, one chip per quick filter and one chip per
 * quick sort. It changes no state itself: every tap goes back out through its callbacks.
 * SortOptionButton and HomeTab are the pieces it places in the row, and HomeTab reports the
 * opposite of the item's current selection so the caller decides the new state.
 */
package app.filter2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import chip.ChipByType
import chip.ChipType
import com.fendavel.shop.R
import button.AppButton
import designsystem.Theme
import filter.FilterInputItem
import filter.FilterUiState
import filter.SelectableItem
import filter.SortOption
import resources.StringResources

@Composable
fun FilterSortBar(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    state: FilterUiState = FilterUiState(),
    onFilterClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onFilterToggle: (FilterInputItem, Boolean) -> Unit = { _, _ -> },
    onSortToggle: (SortOption, Boolean) -> Unit = { _, _ -> }
) {
    // Returning here composes nothing at all, so hiding through this flag plays no exit animation;
    // only hasAnySelection below is animated.
    if (!visible) return

    // When both quick lists are empty, the whole row is hidden, including the count button and the
    // all-delivery chip.
    val hasAnySelection = state.quickFilter.isNotEmpty() || state.quickSort.isNotEmpty()

    // The row slides in vertically over 100 ms; no exit is given, so AnimatedVisibility's default
    // exit applies.
    AnimatedVisibility(
        visible = hasAnySelection,
        enter = slideInVertically(
            animationSpec = tween(100)
        )
    ) {
        // Each item key joins a prefix, the item's position and its paramValue or id. For example,
        // the second quick filter with paramValue "a" gets "quick_filter_1_a". The prefix keeps
        // filter and sort keys apart, and the position keeps keys distinct when two entries share
        // a value.
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(Theme.dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Filter count button
            item {
                // Shows state.filterCount and forwards taps to onFilterClick.
                SortOptionButton(
                    count = state.filterCount,
                    onClick = onFilterClick
                )
            }

            // "All delivery types" chip
            item {
                // The selected look follows state.isSelectAll, and a tap calls onSortClick.
                ChipByType(
                    type = ChipType.Tab.Filter,
                    isSelected = state.isSelectAll,
                    text = StringResources.getString(R.string.title_all_delivery_type),
                    onClick = { onSortClick() }
                )
            }

            // Quick Filter Items Block
            items(
                count = state.quickFilter.size,
                key = { index ->
                    "quick_filter_${index}_${state.quickFilter[index].paramValue}"
                },
                itemContent = { index ->
                    val item = state.quickFilter[index]
                    HomeTab(
                        item = item,
                        onClick = { component, isSelected ->
                            onFilterToggle(component, isSelected)
                        }
                    )
                }
            )

            // Quick Sort Items Block
            items(
                count = state.quickSort.size,
                key = { index ->
                    "quick_sort_${index}_${state.quickSort[index].id}"
                },
                itemContent = { index ->
                    HomeTab(
                        item = state.quickSort[index],
                        onClick = onSortToggle
                    )
                }
            )
        }
    }
}

@Composable
fun SortOptionButton(
    modifier: Modifier = Modifier,
    count: Int = 0,
    onClick: () -> Unit = {}
) {
    // The height is fixed at 30 dp, and the background stays the same whether the button is
    // enabled or disabled; a count of zero is shown as "0".
    AppButton(
        isLoading = false,
        onClick = onClick,
        modifier = modifier.height(30.dp),
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, Theme.colors.border),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Theme.colors.buttonBackground,
            disabledBackgroundColor = Theme.colors.buttonBackground
        ),
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = null
            )
        },
        content = {
            Text(text = "$count")
        }
    )

}

/**
 * Generic over SelectableItem so one chip serves both quick filters and quick sorts, and the
 * callback gets back the same item type.
 */
@Composable
fun <T : SelectableItem> HomeTab(
    item: T,
    modifier: Modifier = Modifier,
    onClick: (T, Boolean) -> Unit = { _, _ -> }
) {
    // The test tag is "tabInstantHome" only when the text is exactly "Instant"; every other chip
    // gets "tabSupermarketHome". A tap passes the negated selection, so a selected chip reports
    // false.
    ChipByType(
        type = ChipType.Tab.Filter,
        modifier = modifier.testTag(
            if (item.text == "Instant") "tabInstantHome" else "tabSupermarketHome"
        ),
        isSelected = item.isSelected,
        text = item.text,
        onClick = { onClick(item, !item.isSelected) }
    )
}
