/*
 * A snapshot of the filter screen state. Its defaults describe an empty screen that is not
 * loading, has no sort selected, and has no error.
 */
package filter

data class FilterUiState(
    val isLoading: Boolean = false,
    val filter: List<FilterSection> = emptyList(),
    val quickFilter: List<FilterInputItem> = emptyList(),
    val sort: SortInfo = SortInfo(),
    val quickSort: List<SortOption> = emptyList(),
    val selectedSort: SortOption? = null,
    val filterChecked: Map<String, String> = emptyMap(),
    val filterCount: Int = 0,
    val isSelectAll: Boolean = false,
    val error: Throwable? = null
)
