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
    controller: SearchFilterController
) {
	// Reading sortState.value here makes the sheet recompose when the filter state changes.
	FilterSheetContent(
		modifier = modifier,
		filterUiState = sortState.value,
		onOptionSelected = { dataModel, item, tabId ->
			controller.updateFilterSelection(
				item.text,
				dataModel.count,
				tabId,
			)
		},
		onApplySort = { sortData, sortOption -> controller.selectSort(sortData, sortOption) }
	)
}
