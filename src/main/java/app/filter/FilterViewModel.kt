/*
 * Keeps the category filter sheet's state in one StateFlow and rewrites the whole state on each
 * user action. getSearchAttribute fetches a category's attributes, sending the checked filters
 * with the request. The select methods flip selection flags on the current sections, chips,
 * categories and sort options, then pass the result to recomputeCounts, which rebuilds
 * filterChecked, filterCount and isSelectAll. resetFilters sets those three values directly. Every
 * update goes through postUiState, which sets the flow's value from a coroutine launched in
 * viewModelScope.
 */
package app.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import filter.FilterChip
import filter.FilterSection
import filter.SortInfo
import filter.SortOption
import app.product.ui.SelectableOption
import app.search.attribute.FilterAttributeFetcher
import app.search.attribute.StringToFitScreenUseCase
import session.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the [CategoryFilterUiState] of the category filter sheet and applies filter,
 * category and sort selections to it, keeping `filterChecked`, `filterCount` and
 * `isSelectAll` in step with the selected items.
 */
internal class FilterViewModel(
    private val stringToFitScreenUseCase: StringToFitScreenUseCase,
    private val getCategoryAttributeUseCase: FilterAttributeFetcher,
    private val userSession: UserSession
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(CategoryFilterUiState())
    /**
     * uiState is the same flow object as mutableUiState, so both names read and write one state.
     */
    val uiState: MutableStateFlow<CategoryFilterUiState> = mutableUiState
    /**
     * Id of the category last loaded; it starts at 0, so a first call with categoryId 0 skips the
     * loading state.
     */
    private val selectedCategoryId = MutableStateFlow(0)

    /**
     * Replaces the whole state; the write happens inside a coroutine launched in viewModelScope,
     * not in the calling frame.
     */
    private fun postUiState(newState: CategoryFilterUiState) {
        viewModelScope.launch {
            mutableUiState.value = newState
        }
    }

    /** Loads the filter attributes of a category, keeping the currently checked filters. */
    fun getSearchAttribute(categoryId: Int, density: Float) {
        viewModelScope.launch {
            // Snapshot taken before the fetch; it is sent as the request's filter map and written
            // back as filterChecked on success, replacing any change made meanwhile.
            val oldListOfFilter = uiState.value.filterChecked.toMutableMap()
            val previousCategoryId = selectedCategoryId.value
            // Show the loading state only when switching to another category.
            if (previousCategoryId != categoryId) {
                selectedCategoryId.value = categoryId
                // Builds a fresh state rather than a copy, so the old category's sections, sort
                // and category list are cleared and only the checked filters survive.
                postUiState(
                    CategoryFilterUiState(
                        isLoading = true,
                        filterChecked = oldListOfFilter
                    )
                )
            }

            // Insertion-ordered query: category_id first, then the session's user id.
            val queryParams = LinkedHashMap<String, String>().apply {
                put("category_id", categoryId.toString())
                put("user_id", userSession.userId)
            }

            // Both maps are copied into new LinkedHashMap<String, Any> instances for the fetcher,
            // which returns a Result.
            val result = getCategoryAttributeUseCase(
                LinkedHashMap<String, Any>(queryParams),
                LinkedHashMap<String, Any>(oldListOfFilter),
                2,
                density
            )
            // Success copies the state current at that moment, so categoryList and
            // selectedCategory are kept; failure only clears loading and stores the error.
            result.fold(
                onSuccess = { info ->
                    postUiState(
                        uiState.value.copy(
                            isLoading = false,
                            filters = info.filter,
                            quickFilter = info.quickFilter,
                            sort = info.sort,
                            quickSort = info.quickSort,
                            selectedSort = info.selectedSort,
                            filterChecked = oldListOfFilter,
                            filterCount = info.filterCount,
                            isSelectAll = info.isSelectAll,
                            error = null
                        )
                    )
                },
                onFailure = { error ->
                    postUiState(uiState.value.copy(isLoading = false, error = error))
                }
            )
        }
    }

    /** Radio sections keep only the clicked item selected; check-box sections toggle it. */
    fun selectFilterItem(text: String, count: Int, selected: Boolean) {
        // count identifies both the section (its count) and the chip (its id); if no section
        // matches, a default FilterSection supplies the input type.
        val section = uiState.value.filters.firstOrNull { it.count == count }
        val inputType = (section ?: FilterSection()).filterInputType
        // Example, radio: section 3 has chips A (selected) and B; clicking B with selected true
        // gives A false and B true, in both main and secondary lists.
        val filters = if (inputType.equals("radio")) {
            // Only the clicked item's section is changed; other sections keep their selections.
            uiState.value.filters.map { s ->
                if (s.count != count) s else s.withContent(
                    mainContent = applyRadio(count, text, s.mainContent, selected),
                    secondaryContent = applyRadio(count, text, s.secondaryContent, selected)
                )
            }
        } else if (inputType.equals("check-box")) {
            // Every section is mapped, but applyCheckBox changes only the chip matching text and
            // id, so with A selected, clicking B leaves both selected.
            uiState.value.filters.map { s ->
                s.withContent(
                    mainContent = applyCheckBox(count, text, s.mainContent, selected),
                    secondaryContent = applyCheckBox(count, text, s.secondaryContent, selected)
                )
            }
        } else {
            // Any other input type leaves the sections unchanged, but the quick filters below are
            // still updated.
            uiState.value.filters
        }
        // Quick chips act as one radio group: the matching chip takes the new flag and all others
        // are cleared.
        val quickFilter = uiState.value.quickFilter.map { chip ->
            if (chip.text == text && chip.id == count) chip.withSelected(selected) else chip.withSelected(false)
        }
        recomputeCounts(uiState.value.copy(filters = filters, quickFilter = quickFilter))
    }

    /** Deselects all filters and categories; only the selected sort stays in `filterChecked`. */
    fun resetFilters() {
        val filters = uiState.value.filters.map { s ->
            s.withContent(
                mainContent = deselectAllFilters(s.mainContent),
                secondaryContent = deselectAllFilters(s.secondaryContent)
            )
        }
        val quickFilter = uiState.value.quickFilter.map { it.withSelected(false) }
        val categoryList = uiState.value.categoryList.let { c ->
            CategoryInfoModel(
                allContent = deselectAll(c.allContent),
                mainContent = deselectAll(c.mainContent),
                secondaryContent = deselectAll(c.secondaryContent)
            )
        }
        // A fresh map, not a copy, so keys from the old filterChecked do not carry over.
        val checked = LinkedHashMap<String, String>()
        val main = uiState.value.sort.mainContent
        val sub = uiState.value.sort.secondaryContent
        (main + sub).forEach { if (it.selected) checked[it.paramName] = it.paramValue }
        // Skips recomputeCounts and sets the counts directly; quickSort and selectedSort are left
        // as they were.
        postUiState(
            uiState.value.copy(
                filters = filters,
                quickFilter = quickFilter,
                categoryList = categoryList,
                selectedCategory = null,
                filterChecked = checked,
                filterCount = 0,
                isSelectAll = true
            )
        )
    }

    /**
     * Single choice: the category whose count matches takes the flag and every other one is
     * cleared, in all three lists.
     */
    fun selectCategory(count: Int, selected: Boolean) {
        val category = uiState.value.categoryList.let { c ->
            CategoryInfoModel(
                allContent = applySelection(count, c.allContent, selected),
                mainContent = applySelection(count, c.mainContent, selected),
                secondaryContent = applySelection(count, c.secondaryContent, selected)
            )
        }
        // Looked up by count alone, so selectedCategory holds that item even when selected is
        // false; it is null only when allContent has no such count.
        val selectedCategory = category.allContent.firstOrNull { it.count == count }
        recomputeCounts(uiState.value.copy(categoryList = category, selectedCategory = selectedCategory))
    }

    /**
     * sortItem's id and sortLabel are matched against each option's id and text; every
     * non-matching option in the main, secondary and quick lists is cleared.
     */
    fun selectSort(sortItem: SortOption, selected: Boolean) {
        val sort = uiState.value.sort.let { s ->
            SortInfo(
                mainContent = applySortSelection(sortItem.id, sortItem.sortLabel, s.mainContent, selected),
                secondaryContent = applySortSelection(sortItem.id, sortItem.sortLabel, s.secondaryContent, selected)
            )
        }
        val quickSort = applySortSelection(sortItem.id, sortItem.sortLabel, uiState.value.quickSort, selected)
        // selectedSort is set to sortItem as passed, whatever the selected flag.
        recomputeCounts(uiState.value.copy(sort = sort, quickSort = quickSort, selectedSort = sortItem))
    }

    /**
     * Starts from the current filterChecked; each filter section's key is dropped and set again
     * from its selected items, their values joined with ",". Sort items fill filterChecked but
     * are not counted; categories are counted but not put in filterChecked.
     */
    private fun recomputeCounts(newState: CategoryFilterUiState) {
        // Reads filterChecked from the current uiState, not from newState, so keys from the loaded
        // snapshot carry over unless a section or a sort option rewrites them.
        val checked = uiState.value.filterChecked.toMutableMap()
        var count = 0
        var isSelectAll = true
        // Example: a section with paramName color and selected chips red and blue gives
        // checked[color] = red,blue and adds 2 to count. If two sections share a paramName, the
        // later section's remove drops the earlier one's values.
        newState.filters.forEach { s ->
            checked.remove(s.paramName)
            (s.mainContent + s.secondaryContent).forEach {
                if (it.selected) {
                    count++
                    checked[s.paramName] = listOfNotNull(checked[s.paramName], it.paramValue).joinToString(",")
                    isSelectAll = false
                }
            }
        }
        val sort = newState.sort
        (sort.mainContent + sort.secondaryContent).forEach {
            // Sort options only write keys; this loop removes none.
            if (it.selected) checked[it.paramName] = it.paramValue
        }
        // Only allContent is scanned; mainContent and secondaryContent are not counted.
        newState.categoryList.allContent.forEach { if (it.isSelected()) {
            count++
            isSelectAll = false
        } }
        // isSelectAll stays true only when no filter chip and no category is selected.
        val updatedState = newState.copy(
            filterChecked = checked,
            filterCount = count,
            isSelectAll = isSelectAll
        )
        postUiState(updatedState)
    }

    companion object {
        /**
         * Matches by count alone; every other option is set to unselected.
         */
        private fun applySelection(count: Int, list: List<SelectableOption>, selected: Boolean): List<SelectableOption> =
            list.map { if (it.count == count) it.copy(selected = selected) else it.copy(selected = false) }

        /**
         * Matches text and id; all other chips are cleared.
         */
        private fun applyRadio(count: Int, text: String, list: List<FilterChip>, selected: Boolean): List<FilterChip> =
            list.map { if (it.text == text && it.id == count) it.withSelected(selected) else it.withSelected(false) }

        /**
         * Matches text and id; other chips keep their state.
         */
        private fun applyCheckBox(count: Int, text: String, list: List<FilterChip>, selected: Boolean): List<FilterChip> =
            list.map { if (it.text == text && it.id == count) it.withSelected(selected) else it }

        private fun deselectAll(list: List<SelectableOption>): List<SelectableOption> =
            list.map { it.copy(selected = false) }

        private fun deselectAllFilters(list: List<FilterChip>): List<FilterChip> =
            list.map { it.withSelected(false) }

        /**
         * count is compared with the option's id; options that do not match are cleared.
         */
        private fun applySortSelection(count: Int, text: String, list: List<SortOption>, selected: Boolean): List<SortOption> =
            list.map { if (it.text == text && it.id == count) it.withSelected(selected) else it.withSelected(false) }
    }
}
