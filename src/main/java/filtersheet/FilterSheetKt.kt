/*
 * Draws a filter sheet with Compose. FilterSheetContent lays out a handle bar, a title and a lazy
 * list that holds one FilterGroupSection per section, followed by the sort options. Each group
 * wraps ExpandableSelectionList, which renders selectable items as chips in a wrapping row. Chip
 * taps travel upward as callbacks that carry the negated selection flag. No selection state is
 * kept here, so a chip only changes when the caller supplies updated items. The only local state
 * is a per-list expansion flag, which decides whether secondary items are shown ahead of the main
 * ones.
 */
package filtersheet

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chip.Chip
import chip.ChipType
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import filter.FilterChip
import filter.FilterSection
import filter.FilterUiState
import filter.SelectableItem
import filter.SortOption
import theme.ThemeAccess
import theme.ThemeColors

/**
 * Shows mainItems as chips and puts secondaryItems in front of them when the expansion flag is
 * false. Whenever secondaryItems is non-empty, it also adds a chevron chip that flips that flag.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T : SelectableItem> ExpandableSelectionList(
    modifier: Modifier = Modifier,
    mainItems: ImmutableList<T> = persistentListOf(),
    secondaryItems: ImmutableList<T>? = null,
    onItemToggle: (T, Boolean) -> Unit = NoopItemToggleListener
) {
    // Nothing is composed when both lists are empty or absent. The remember calls below sit inside
    // this branch, so the expansion flag is dropped if the lists become empty, and it is rebuilt
    // from the current secondaryItems when they return.
    if (!mainItems.isEmpty() || (secondaryItems != null && secondaryItems.isNotEmpty())) {
        // Stays null while there is no secondary list
        val expanded = remember {
            // Starts as true for a non-empty secondary list, false for an empty one, and null when
            // secondaryItems is null. This remember has no keys, so later changes to
            // secondaryItems do not reset the flag.
            val mutableStateOf = mutableStateOf(if (secondaryItems != null) !secondaryItems.isEmpty() else null)
            mutableStateOf
        }
        val isSecondaryExpanded = expanded.value
        // A false toggle shows the secondary items together with the main ones
        val items by remember(isSecondaryExpanded, mainItems, secondaryItems) {
            derivedStateOf {
                if (secondaryItems == null || secondaryItems.isEmpty() || expanded.value != false) {
                    mainItems
                } else {
                    secondaryItems.orEmpty() + mainItems
                }
            }
        }
        FlowRow(
            modifier = modifier
                .padding(horizontal = ThemeAccess.dimens.padding)
                .padding(bottom = ThemeAccess.sizes.padding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip reports the opposite of its current isSelected, so repeated taps keep
            // requesting the same change until the caller passes in updated items.
            items.forEach { item ->
                Chip(
                    ChipType.Label.Default,
                    selected = item.isSelected,
                    text = item.text,
                    onClick = {
                        onItemToggle(item, !item.isSelected)
                    }
                )
            }
            if (secondaryItems != null && secondaryItems.isNotEmpty()) {
                // A true flag shows the down chevron and false shows the up chevron. Both handlers
                // compute true xor current, which negates the flag, and they leave a null flag as
                // null.
                if (isSecondaryExpanded == true) {
                    Chip(
                        ChipType.Icon.Resource(R.drawable.ic_chevron_down_filled),
                        onClick = {
                            val current = expanded.value
                            expanded.value = if (current == null) null else true xor current
                        }
                    )
                } else {
                    Chip(
                        ChipType.Icon.Resource(R.drawable.ic_chevron_up_filled),
                        onClick = {
                            val current = expanded.value
                            expanded.value = if (current == null) null else true xor current
                        }
                    )
                }
            }
        }
    }
}

/**
 * Puts a headline label above an ExpandableSelectionList and rewraps its callback so the parent
 * also receives the given section. With the default empty secondaryItems, only mainItems appear
 * and no chevron chip is shown.
 */
@Composable
fun <T : SelectableItem> FilterGroupSection(
    modifier: Modifier = Modifier,
    label: String = "",
    section: FilterSection? = null,
    mainItems: ImmutableList<T> = persistentListOf(),
    secondaryItems: ImmutableList<T> = persistentListOf(),
    onItemToggle: (FilterSection?, Boolean, T) -> Unit = NoopGroupItemListener
) {
    Column(modifier = modifier) {
        Text(
            text = label,
            modifier = Modifier
                .padding(horizontal = ThemeAccess.dimens.padding)
                .padding(bottom = ThemeAccess.sizes.paddingSmall),
            style = ThemeAccess.typography.regularHeadline
        )
        // The argument order changes here: the list reports (item, isSelected), while the section
        // callback expects (section, isSelected, item).
        ExpandableSelectionList(
            mainItems = mainItems,
            secondaryItems = secondaryItems,
            onItemToggle = { item, isSelected ->
                onItemToggle(section, isSelected, item)
            }
        )
    }
}

/**
 * Builds the sheet body from FilterUiState. Group chip taps go to onGroupToggle along with their
 * section, and sort chip taps go straight to onSortToggle.
 */
@Composable
fun FilterSheetContent(
    modifier: Modifier = Modifier,
    state: FilterUiState = FilterUiState(),
    onGroupToggle: (FilterSection, FilterChip, Boolean) -> Unit = NoopGroupOptionListener,
    onSortToggle: (SortOption, Boolean) -> Unit = NoopSelectionListener
) {
    Column(
        modifier = modifier
    ) {
        // A 36 by 4 dp bar, centered across the full width and drawn in the theme divider color.
        Box(modifier = Modifier.fillMaxWidth()) {
            Divider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(4.dp)
                    .width(36.dp)
                    .align(Alignment.Center)
                    .background(ThemeColors.divider)
            )
        }
        Text(
            text = stringResource(R.string.sheet_filter_choose_filter),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            style = ThemeAccess.textStyles.regularLabel
        )
        LazyColumn {
            // Section ids serve as lazy keys, so they must be unique across state.sections,
            // because Compose rejects duplicate keys. Only mainContent is passed, so no section
            // gets a chevron. The callback's section argument is ignored in favor of the captured,
            // non-null section.
            items(state.sections, key = { it.id }) { section ->
                FilterGroupSection(
                    label = section.filterLabel,
                    section = section,
                    mainItems = section.mainContent.toImmutableList(),
                    onItemToggle = { _, isSelected, chip ->
                        onGroupToggle(section, chip, isSelected)
                    }
                )
            }
            // The sort options come last as a single lazy item with a null secondary list, so they
            // render as a plain chip row with no heading and no chevron.
            item {
                ExpandableSelectionList(
                    mainItems = state.sortOptions,
                    secondaryItems = null,
                    onItemToggle = onSortToggle
                )
            }
        }
    }
}
