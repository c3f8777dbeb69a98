/*
 * Renders the sorting section of the category filter sheet as a lazy list item, built from the
 * sort pair held in the filter UI state.
 */
package app.cart.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.filter.CategoryFilterUiState
import filter.SortOption

@Composable
internal fun LazyItemScope.SortingSheetItem(
    products: CategoryFilterUiState, onSort: (SortOption, Boolean) -> Unit
) {
    // Keying remember on onSort keeps one handler instance across recompositions until a different
    // onSort lambda arrives.
    FilterSortingSection(
        stringResource = fx.z_2.M(com.fendavel.shop.R.string.category_sheet_filter_sorting), selected = a5.r_2.M(products.sort.first), selectionMode = a5.r_2.M(products.sort.second),
        onClickSubCategory = remember(onSort) { SortSelectionHandler(onSort) }
    )
}
