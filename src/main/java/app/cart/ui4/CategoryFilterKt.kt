/*
 * Builds a Compose filter bottom sheet out of chip groups: a drag handle, a heading, then a lazy
 * list of filter sections followed by a sorting item and a category grid. TitledFilterSection puts
 * a heading above ExpandableChipGroup. That group shows the main chips and can also show the
 * secondary chips, switched by a chevron chip. TitledSelectionList draws a titled row of chips
 * where one is chosen by matching a number. A chip click never changes state here; it reports the
 * opposite of the chip's current selection upward, so a chip changes only when the caller passes
 * new data back.
 */
package app.cart.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.CategoryFilterUiState
import filter.FilterChip
import filter.FilterSection
import filter.SelectableItem
import filter.SortOption
import app.product.ui.SelectableOption
import chat.ui.compose.BasicChip
import chip.ChipType
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.ThemeAccess
import theme.ThemeColors

/**
 * A chip counts as selected when its count equals selectedId; no other field is compared. For
 * example, with selectedId 3 the chip whose count is 3 is highlighted, and clicking it calls
 * onSelect(item, false). With the default selectedId of 0, any item whose count is 0 shows as
 * selected.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TitledSelectionList(
    modifier: Modifier = Modifier,
    selectedId: Int = 0,
    items: ImmutableList<SelectableOption> = persistentListOf(),
    onSelect: (SelectableOption, Boolean) -> Unit = { _, _ -> }
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.title_category),
            modifier = Modifier
                .padding(horizontal = ThemeAccess.sizes.horizontalPadding)
                .padding(bottom = ThemeAccess.sizes.chipGap),
            style = ThemeAccess.typography.semiboldBody
        )

        FlowRow(
            modifier = Modifier
                .padding(horizontal = ThemeAccess.sizes.horizontalPadding)
                .padding(bottom = ThemeAccess.sizes.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items.forEach { item ->
                val selected = item.count == selectedId
                BasicChip(
                    type = ChipType.Label.Default,
                    selected = selected,
                    text = item.text.orEmpty(),
                    onClick = { onSelect(item, selected.not()) },
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T : SelectableItem> ExpandableChipGroup(
    modifier: Modifier = Modifier,
    mainContent: ImmutableList<T> = persistentListOf(),
    secondaryContent: ImmutableList<T>? = null,
    onItemSelected: (item: T, isChecked: Boolean) -> Unit = { _, _ -> }
) {
    // This reduces to mainContent.isEmpty() && secondaryContent.isNullOrEmpty(). With main empty
    // and secondary [a], the inner test is true, its negation is false, and the group still
    // renders. Only when both lists have nothing to show is no FlowRow emitted at all.
    if (mainContent.isEmpty() && (secondaryContent != null && secondaryContent.isEmpty().not()).not()) return

    // true shows only the main content, false adds the secondary content; null when there is none
    var collapsed by remember { mutableStateOf(secondaryContent?.isNotEmpty()) }

    // The list is rebuilt whenever collapsed or either list changes. When the group is expanded,
    // secondary chips come first. For example, main [A, B] with secondary [C] and collapsed false
    // gives [C, A, B]. When collapsed is true or null, only [A, B] is shown.
    val content by remember(collapsed, mainContent, secondaryContent) {
        derivedStateOf {
            if (!secondaryContent.isNullOrEmpty() && collapsed == false) {
                secondaryContent.orEmpty() + mainContent
            } else {
                mainContent
            }
        }
    }

    FlowRow(
        modifier = modifier
            .padding(horizontal = ThemeAccess.sizes.horizontalPadding)
            .padding(bottom = ThemeAccess.sizes.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each chip passes !isSelected as the requested new state. The items are not changed here,
        // so the highlight changes only once the caller recomposes with updated items.
        content.forEach { item ->
            BasicChip(
                type = ChipType.Label.Default,
                selected = item.isSelected,
                text = item.text,
                onClick = { onItemSelected(item, item.isSelected.not()) },
            )
        }

        // The chevron chip comes after all content chips, so it sits at the end of the flow. It
        // appears only when there are secondary items to reveal. Clicking it flips collapsed;
        // ?.not() leaves a null value as null.
        if (secondaryContent != null && secondaryContent.isNotEmpty()) {
            // The down chevron means the group is collapsed and tapping it will expand. Every
            // other state shows the up chevron.
            if (collapsed == true) {
                BasicChip(
                    type = ChipType.Icon.Resource(R.drawable.ic_chevron_down_filled),
                    onClick = { collapsed = collapsed?.not() }
                )
            } else {
                BasicChip(
                    type = ChipType.Icon.Resource(R.drawable.ic_chevron_up_filled),
                    onClick = { collapsed = collapsed?.not() }
                )
            }
        }
    }
}

/**
 * Because secondaryContent defaults to an empty list rather than null, the inner group starts with
 * collapsed false and shows no chevron. The title is always drawn, even when the group below it
 * renders nothing. The callback is adapted so that it also carries section, with the arguments
 * reordered to (section, isChecked, item).
 */
@Composable
fun <T : SelectableItem> TitledFilterSection(
    modifier: Modifier = Modifier,
    title: String = "",
    section: FilterSection? = null,
    mainContent: ImmutableList<T> = persistentListOf(),
    secondaryContent: ImmutableList<T> = persistentListOf(),
    onItemChecked: (FilterSection?, Boolean, T) -> Unit = { _, _, _ -> }
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = ThemeAccess.sizes.horizontalPadding)
                .padding(bottom = ThemeAccess.sizes.chipGap),
            style = ThemeAccess.typography.semiboldBody
        )

        ExpandableChipGroup(
            mainContent = mainContent,
            secondaryContent = secondaryContent,
            onItemSelected = { item, isChecked -> onItemChecked(section, isChecked, item) }
        )
    }
}

@Composable
fun CategoryFilterSheet(
    modifier: Modifier = Modifier,
    state: CategoryFilterUiState = CategoryFilterUiState(),
    categoryModel: CategoryDataModel? = null,
    categories: ImmutableList<SelectableOption> = persistentListOf(),
    onCategoryChecked: (FilterSection, FilterChip, isChecked: Boolean) -> Unit = { _, _, _ -> },
    onSortSelected: (SortOption, isSelected: Boolean) -> Unit = { _, _ -> },
    onFilterSelected: (item: SelectableOption, isSelected: Boolean) -> Unit = { _, _ -> }
) {
    Column(modifier = modifier) {
        // Sheet handle
        Box(modifier = Modifier.fillMaxWidth()) {
            // A centred 36×4 dp bar, 8 dp below the top edge, that serves as the sheet's handle.
            Divider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(4.dp)
                    .width(36.dp)
                    .align(Alignment.Center)
                    .background(ThemeColors.sheetHandle)
            )
        }

        // Main Filter Section
        Text(
            text = stringResource(id = R.string.category_sheet_filter_choose_filter),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            style = ThemeAccess.typography.boldBody1
        )

        LazyColumn {
            // Section ids are used as keys, so rows keep their identity when filters are
            // reordered. LazyColumn rejects duplicate keys, so every id in state.filters must be
            // unique.
            items(state.filters, key = { section -> section.id }) { section ->
                SelectableGroup(item = section, onCategoryChecked = onCategoryChecked)
            }

            // The sorting options and the category grid are single items placed after all filter
            // sections.
            item { SortingSheetItem(sortOptions = state.sort, onSortSelected = onSortSelected) }
            item {
                // The grid receives onFilterSelected under its onCategoryChecked parameter, while
                // the sheet's own onCategoryChecked goes only to the sections above.
                CategoryGridItem(
                    model = categoryModel,
                    categories = categories,
                    onCategoryChecked = onFilterSelected
                )
            }
        }
    }
}
