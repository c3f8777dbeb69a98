/*
 * Keeps the filter and sort chip selections for a search screen and publishes them as LiveData.
 * Each selection call builds new chip lists from currentState and passes the new state to
 * publishState. publishState adds the comma-joined selected parameters, the selected filter count
 * and the select-all flag, then sets the LiveData. Only after that are the new lists stored in
 * currentState. Later selections build on currentState, so the derived fields are recomputed on
 * every publish rather than carried forward.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.search.attribute.SearchAttributeFetcher
import filter.FilterChip
import filter.FilterSection
import filter.FilterUiState
import filter.SortInfo
import filter.SortOption
import session.UserSession

class SearchFilterViewModel(val getSearchAttributeUseCase: SearchAttributeFetcher, val userSession: UserSession) : ViewModel() {
    val mutableState = MutableLiveData(FilterUiState())
    /**
     * Points to the same LiveData instance as mutableState, so both names observe and set one
     * value.
     */
    val state: MutableLiveData<FilterUiState> = mutableState
    /**
     * Base for every selection change; it holds the chip lists but not the fields publishState
     * derives, and is assigned after each publish.
     */
    var currentState = FilterUiState()
    /**
     * Single-choice rule: the chip whose text equals paramName and whose id equals sectionCount
     * takes selected, and every other chip is cleared. For example, with chips A and B in section
     * 2, picking B with true gives A off and B on, while picking B with false leaves both off.
     */
    fun withVariantSelection(sectionCount: Int, paramName: String, sourceList: List<FilterChip>, selected: Boolean): ArrayList<FilterChip> {
        val list = ArrayList<FilterChip>(sourceList.size)
        for (item in sourceList) {
            list.add(if (item.text == paramName && item.id == sectionCount) item.withSelected(selected) else item.withSelected(false))
        }
        return list
    }

    /**
     * Multi-choice rule: only the matching chip changes and the others keep their own selected
     * state, as a check-box group needs.
     */
    fun applyVariantSelection(sectionCount: Int, paramName: String, sourceList: List<FilterChip>, selected: Boolean): ArrayList<FilterChip> {
        val list = ArrayList<FilterChip>(sourceList.size)
        for (item in sourceList) {
            list.add(if (item.text == paramName && item.id == sectionCount) item.withSelected(selected) else item)
        }
        return list
    }

    /**
     * Returns a same-size copy with every chip unselected.
     */
    fun deselectAll(sourceList: List<FilterChip>): ArrayList<FilterChip> {
        val list = ArrayList<FilterChip>(sourceList.size)
        for (x in sourceList) {
            list.add(x.withSelected(false))
        }
        return list
    }

    /**
     * Applies the same single-choice rule as withVariantSelection to sort options.
     */
    fun withSortSelection(sectionCount: Int, paramName: String, sourceList: List<SortOption>, selected: Boolean): ArrayList<SortOption> {
        val list = ArrayList<SortOption>(sourceList.size)
        for (item in sourceList) {
            list.add(if (item.text == paramName && item.id == sectionCount) item.withSelected(selected) else item.withSelected(false))
        }
        return list
    }

    // Collects the selected filter and sort parameters and publishes the resulting state.
    fun publishState(next: FilterUiState) {
        // Maps each parameter name to its selected values; sort entries are written after filters,
        // so a sort option with the same paramName replaces the filter value.
        val selections = mutableMapOf<String, String>()
        var selectedFilterCount = 0
        // Stays true only when no filter chip in any section is selected; sort selections change
        // neither this flag nor the count.
        var isSelectAll = true

        next.filter.forEach { filter ->
            val combined = filter.mainContent + filter.secondaryContent
            combined.forEach { item ->
                if (item.selected) {
                    // Values under one paramName accumulate comma-joined in chip order, so
                    // selecting x then y under p gives p to "x,y"; listOfNotNull skips the absent
                    // previous entry on the first value.
                    selectedFilterCount++
                    selections[filter.paramName] = listOfNotNull(selections[filter.paramName], item.paramValue).joinToString(",")
                    isSelectAll = false
                }
            }
        }

        val sortCombined = next.sort.mainContent + next.sort.secondaryContent
        sortCombined.forEach { sortItem ->
            if (sortItem.selected) {
                selections[sortItem.paramName] = sortItem.paramValue
            }
        }

        next.copy(
            filterChecked = selections,
            filterCount = selectedFilterCount,
            isSelectAll = isSelectAll
        ).also {
            // LiveData setValue must run on the main thread, so the update methods that reach here
            // must be called from it.
            mutableState.setValue(it)
        }
    }

    fun updateFilterSelection(paramName: String, sectionCount: Int, selected: Boolean) {
        // Finds the section by its count; when none matches, the input type of a default
        // FilterSection decides the branch.
        val filterItemType = (currentState.filter.find { it.count == sectionCount } ?: FilterSection()).filterInputType
        // Radio rebuilds only the matching section with the single-choice rule. Check-box walks
        // every section, but applyVariantSelection changes only chips whose id equals
        // sectionCount. Any other type leaves the sections as they are.
        val updatedFilterList = when (filterItemType) {
            "radio" -> currentState.filter.map { filter ->
                if (filter.count != sectionCount) filter else filter.withContent(
                    mainContent = withVariantSelection(
                        sectionCount,
                        paramName,
                        filter.mainContent,
                        selected
                    ),
                    secondaryContent = withVariantSelection(
                        sectionCount,
                        paramName,
                        filter.secondaryContent,
                        selected
                    )
                )
            }

            "check-box" -> currentState.filter.map { filter ->
                filter.withContent(
                    mainContent = applyVariantSelection(
                        sectionCount,
                        paramName,
                        filter.mainContent,
                        selected
                    ),
                    secondaryContent = applyVariantSelection(
                        sectionCount,
                        paramName,
                        filter.secondaryContent,
                        selected
                    )
                )
            }

            else -> currentState.filter
        }
        // Quick filter chips are always single choice across the whole row, so a selection here
        // clears every other quick chip, even for a check-box section.
        val updatedQuickFilter = currentState.quickFilter.map { item ->
            if (item.text == paramName && item.id == sectionCount) {
                item.withSelected(selected)
            } else {
                item.withSelected(false)
            }
        }

        val nextState = currentState.copy(
            filter = updatedFilterList,
            quickFilter = updatedQuickFilter
        )
        // The new lists are published first and then kept as the base for the next selection.
        publishState(nextState)
        currentState = nextState
    }

    fun selectSort(
        sortItem: SortOption,
        selected: Boolean
    ) {
        // Selecting one sort option clears every other option in both the main and secondary
        // lists, because each list is rebuilt with the single-choice rule using the option's id
        // and text.
        val updatedSort = with(currentState.sort) {
            SortInfo(
                mainContent = withSortSelection(
                    sortItem.id,
                    sortItem.text,
                    mainContent,
                    selected
                ),
                secondaryContent = withSortSelection(
                    sortItem.id,
                    sortItem.text,
                    secondaryContent,
                    selected
                )
            )
        }
        // Quick sort follows the same rule, so it stays in step with the full sort lists wherever
        // ids and texts match.
        val updatedQuickSort = withSortSelection(
            sortItem.id,
            sortItem.text,
            currentState.quickSort,
            selected
        )
        val nextState = currentState.copy(
            sort = updatedSort,
            quickSort = updatedQuickSort
        )
        publishState(nextState)
        currentState = nextState
    }

    /**
     * Loads the filter and sort options for [keyword]; the first [rows] rows of chips that fit the
     * screen go to the main list, measured with [itemGap] per character.
     */
    fun loadSearchAttributes(keyword: String, rows: Int, itemGap: Float) {
        // Each call launches its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { SearchAttributeCoroutine(this@SearchFilterViewModel, keyword, rows, itemGap)() }
    }
}
