/*
 * Provides three composables for the search screen's bottom sheets. SearchProductContent shows the
 * product list in a sheet whose visibility follows the view model's emptyStateSource, and it calls
 * shouldShowFilter(false) on dismiss. SearchProductSheet calls onEffect whenever searchEffect
 * emits a new non-null value. SearchProductDialog shows the filter sheet content based only on its
 * showFilterSheet argument. View models default to Koin's getViewModel.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.activitysheet.ModalBottomSheetWrapper
import filter.FilterUiState
import org.koin.androidx.compose.getViewModel
import searchlist.SearchListViewModel

@Composable
fun SearchProductContent(
    modifier: Modifier = Modifier,
    viewModel: SearchProductViewModel = getViewModel(),
    searchViewModel: SearchListViewModel = getViewModel()
) {
    val screenState = viewModel.emptyStateSource.observeAsState().value
    // Starts from a default FilterUiState, so the list has a state before the LiveData emits.
    val uiState = searchViewModel.filterState.observeAsState(FilterUiState())
    // Nothing is drawn until emptyStateSource has a value; a null state renders no sheet at all.
    screenState?.let {
        ModalBottomSheetWrapper(
            shouldShow = it.shouldShow,
            content = {
                ProductListComposable(
                    modifier = modifier,
                    uiState = uiState,
                    searchViewModel = searchViewModel
                )
            },
            onDismiss = {
                viewModel.shouldShowFilter(false)
            }
        )
    }
}

@Composable
fun SearchProductSheet(
    onEffect: () -> Unit = {},
    viewModel: SearchProductViewModel = getViewModel()
) {
    val effect = viewModel.searchEffect.observeAsState().value

    // Runs again whenever the view model emits a new effect.
    LaunchedEffect(effect) {
        // The initial null value, before any emission, does not trigger onEffect.
        if (effect != null) {
            onEffect()
        }
    }
}

@Composable
fun SearchProductDialog(
    showFilterSheet: Boolean,
    onApplyFilter: (Boolean) -> Unit = {},
    onDismissFilter: (Boolean) -> Unit = {}
) {
    // Dismissing the sheet reports false through onDismissFilter, the same callback passed to the
    // sheet content.
    ModalBottomSheetWrapper(
        shouldShow = showFilterSheet,
        content = {
            FilterBottomSheetContent(onApplyFilter, onDismissFilter)
        },
        onDismiss = { onDismissFilter(false) }
    )
}
