/*
 * Renders a category-browsing header: a fixed count button that triggers reset, then a
 * horizontally scrolling row. That row holds one chip for the first selected filter (or a count
 * button when none is selected), an optional chip for the first selected sort, and one selectable
 * chip per sub-category. State comes in through SubCategoriesState and CategoryFilterUiState, and
 * every user action leaves through a callback parameter that has a default handler. The selected
 * filter and sort are derived and remembered per list, and a launched effect uses them with the
 * shared LazyListState to scroll the selected sub-category into view.
 */
package app.cart.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.OutlinedActionButton
import chip.ChipType
import chip.SelectableChip
import theme.ColorTokens
import com.fendavel.shop.data.product.model.CategoryDataModel
import filter.FilterInputItem
import filter.SelectableItem
import filter.SortOption
import app.filter.CategoryFilterUiState
import app.productcategory.async.SubCategoriesState
import theme.AppTheme
import util.orZero

/**
 * Bordered 30dp button whose content is built from [sort]; [onClick] is called when it is pressed.
 */
@Composable
fun SortSelector(
    modifier: Modifier = Modifier,
    sort: Int = 0,
    onClick: () -> Unit = NoOpUnitAction,
) {
    OutlinedActionButton(
        isLoading = false,
        onClick = onClick,
        modifier = modifier.height(30.dp),
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, AppTheme.colors.border),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.buttonBackground,
            contentColor = AppTheme.colors.buttonContent,
        ),
        contentPadding = SortSelectorPadding,
    ) {
        // The label is the raw decimal value of sort, so a count of 0 shows "0" rather than being
        // hidden.
        Text(text = sort.toString())
    }
}

/**
 * Row with the reset button followed by a scrollable row holding the selected filter, the selected
 * sort and the sub-categories. When [isSelected] is true the row scrolls to the selected sub-category.
 */
@Composable
fun SubCategories(
    modifier: Modifier = Modifier,
    subCategories: SubCategoriesState = SubCategoriesState(),
    uiState: CategoryFilterUiState = CategoryFilterUiState(),
    onFilterClick: (FilterInputItem, Boolean) -> Unit = NoOpFilterAction,
    onSortClick: (SortOption, Boolean) -> Unit = NoOpSortAction,
    onAllCategoriesClick: () -> Unit = EmptyCallback,
    onResetClick: () -> Unit = EmptyAction,
    onCategoryClick: (CategoryDataModel, Boolean) -> Unit = NoOpCategoryChange,
    isSelected: Boolean = false,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, bottom = 12.dp)
        ) {
            // Kept outside the LazyRow so the reset button stays in place while the chips scroll;
            // the surface background and end gap separate it from them.
            Box(
                modifier = Modifier
                    .background(ColorTokens.surface)
                    .padding(end = AppTheme.spacing.itemGap)
            ) {
                // Here the count shown is uiState.filterCount, and a press resets through
                // onResetClick.
                SortSelector(
                    sort = uiState.filterCount,
                    onClick = onResetClick,
                )
            }

            // Only the first filter marked selected is shown, and the value is null when none is
            // selected; it is rebuilt whenever a different filters list arrives.
            val selectedFilter by remember(uiState.filters) {
                derivedStateOf { uiState.filters.firstOrNull { it.selected } }
            }
            // The same rule applies to sort options; a non-null value adds the quick-sort item,
            // which shifts every sub-category position by one.
            val selectedSort by remember(uiState.sortOptions) {
                derivedStateOf { uiState.sortOptions.firstOrNull { it.selected } }
            }
            // Shared by the LazyRow and the effect below, so scrollToItem moves the row that is
            // drawn.
            val listState = rememberLazyListState()

            // Keyed only on the selected sub-category, so a change to isSelected or to the
            // selected sort alone does not rerun the scroll.
            LaunchedEffect(subCategories.selectedSubCategory) {
                if (isSelected) {
                    val index = subCategories.subCategories.indexOfFirst {
                        it.id == subCategories.selectedSubCategory?.id
                    }
                    // indexOfFirst gives -1 when nothing matches, so this skips a missing
                    // selection as well as the first item. For example, index 3 scrolls to list
                    // item 5 when a sort option is selected.
                    if (index > 0) {
                        // Offset past the quick-filter item and, when shown, the quick-sort item.
                        listState.scrollToItem(index + if (selectedSort != null) 2 else 1, 0)
                    }
                }
            }

            // Item order is quick filter, optional quick sort, then sub-categories; the scroll
            // offset in the effect depends on this order.
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(end = AppTheme.spacing.contentEnd),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemGap),
            ) {
                // Always present, so it sits at list position 0.
                item(key = "quick-filter") {
                    val filter = selectedFilter
                    if (filter != null) {
                        // The chip's first argument is ignored; the captured filter is forwarded
                        // with the reported flag.
                        QuickFilterChip(
                            item = filter,
                            onClick = { _, selected -> onFilterClick(filter, selected) },
                        )
                    } else {
                        // With no selected filter, the slot shows the filter count and routes
                        // presses to onAllCategoriesClick.
                        SortSelector(
                            sort = uiState.filterCount,
                            onClick = onAllCategoriesClick,
                        )
                    }
                }

                if (selectedSort != null) {
                    item(key = "quick-sort") {
                        // Re-reads the delegated state inside the item; let gives a non-null local
                        // because a delegated property cannot be smart cast.
                        selectedSort?.let { sort ->
                            QuickFilterChip(
                                item = sort,
                                onClick = { _, selected -> onSortClick(sort, selected) },
                            )
                        }
                    }
                }

                if (subCategories.subCategories.size.orZero() > 0) {
                    items(subCategories.subCategories) { category ->
                        val selected = category.id == subCategories.selectedSubCategory?.id
                        // The click passes the opposite of the current state, so tapping a
                        // selected chip reports false and tapping an unselected one reports true.
                        SelectableChip(
                            ChipType.Filter.Small,
                            Modifier,
                            selected,
                            category.name.orEmpty(),
                        ) { onCategoryClick(category, !selected) }
                    }
                }
            }
        }
    }
}

/**
 * Shows any SelectableItem as a small filter chip with its text and selection state; the click
 * goes through InvertedToggleLambda, built from onClick and the item.
 */
@Composable
fun QuickFilterChip(
    item: SelectableItem,
    modifier: Modifier = Modifier,
    onClick: (SelectableItem, Boolean) -> Unit = IgnoreSecondArgLambda,
) {
    SelectableChip(
        ChipType.Filter.Small,
        modifier,
        item.isSelected,
        item.text,
        InvertedToggleLambda(onClick, item),
    )
}
