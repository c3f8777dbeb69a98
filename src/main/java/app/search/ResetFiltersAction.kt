/*
 * Hides the bottom sheet by replacing emptyState with a BottomSheetState whose shouldShow is
 * false.
 */
package app.search

import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel

class ResetFiltersAction(
    private val viewModel: SearchProductViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.emptyState.value = BottomSheetState(shouldShow = false)
	}
}
