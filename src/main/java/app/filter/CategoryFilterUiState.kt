/*
 * Describes the category filter sheet's state as one immutable snapshot: loading flag, filter
 * sections and quick chips, sort options, category lists, the current selections, the checked
 * query parameters with their count, and any load error. Every field has an empty default.
 */
package app.filter

import filter.FilterInputItem
import filter.FilterSection
import filter.SortInfo
import filter.SortOption
import app.product.ui.SelectableOption

data class CategoryFilterUiState(
    val isLoading: Boolean = false,
    val filters: List<FilterSection> = emptyList(),
    val quickFilter: List<FilterInputItem> = emptyList(),
    val sort: SortInfo = SortInfo(),
    val quickSort: List<SortOption> = emptyList(),
    val categoryList: CategoryInfoModel = CategoryInfoModel(),
    val selectedSort: SortOption? = null,
    val selectedCategory: SelectableOption? = null,
    val filterChecked: Map<String, String> = emptyMap(),
    val filterCount: Int = 0,
    val isSelectAll: Boolean = false,
    val error: Throwable? = null
)
