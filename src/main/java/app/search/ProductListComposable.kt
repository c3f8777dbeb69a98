/*
 * Renders FilterSheetContent from the current filter state. A group toggle sends the item text,
 * model count and tab id to updateFilterSelection, and a sort toggle forwards both values to
 * selectSort.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import filtersheet.FilterSheetContent
import filter.FilterUiState

@Composable
fun ProductListComposable(
    modifier: Modifier,
    sortState: State<FilterUiState>,
    controller: SearchFilterViewModel
) {
	FilterSheetContent(
		modifier = modifier,
		state = sortState.value,
		onGroupToggle = { dataModel, item, tabId ->
			controller.updateFilterSelection(
				item.text,
				dataModel.count,
				tabId,
			)
		},
		onSortToggle = { sortData, sortOption -> controller.selectSort(sortData, sortOption) }
	)
}
