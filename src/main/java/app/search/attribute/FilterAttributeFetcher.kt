/*
 * Requests search attributes for a query and turns them into filter screen state, with
 * caller-supplied filter parameters deciding the default floctypes value. invoke stringifies the
 * query, calls the product service and forwards failures. transform builds the sort, filter,
 * quick-filter and quick-sort lists, and splits sort options and each filter's chips into main and
 * secondary lists with StringToFitScreenUseCase. Pre-selected options are gathered in one map,
 * which also drives the select-all flag and the filter count.
 */
package app.search.attribute

import app.prefs.AppPreferences
import app.product.remote.ProductService2
import com.fendavel.shop.data.product.model.SearchAttributeDataModel
import mapper.mapToSharedUiData
import filter.FilterChip
import filter.FilterInputItem
import filter.FilterSection
import filter.FilterUiState
import filter.SortInfo
import util.orZero

/**
 * Fetches search attributes and maps them into a FilterUiState. Floc type options whose value
 * equals the resolved floc type come back pre-selected.
 */
class FilterAttributeFetcher(
    private val productRepository: ProductService2,
    private val appPreference: AppPreferences,
    private val stringToFitScreenUseCase: StringToFitScreenUseCase
) {
    suspend operator fun invoke(
        query: LinkedHashMap<String, Any>,
        existingFilterParams: LinkedHashMap<String, Any>,
        maxWidth: Int,
        screenWidthDp: Float
    ): Result<FilterUiState> {
        // Each query value is turned into its toString form in a new map, so the caller's map is
        // not modified.
        val result = productRepository.getProductsByQuery(LinkedHashMap(query.mapValues { it.value.toString() }))

        return if (result.isSuccess) {
            val data = result.getOrDefault(SearchAttributeDataModel())
            transform(data, existingFilterParams, maxWidth, screenWidthDp)
        } else {
            // A failed result keeps its exception; if none is present, a plain Throwable is used.
            Result.failure(result.exceptionOrNull() ?: Throwable())
        }
    }

    private fun transform(
        filterData: SearchAttributeDataModel,
        existingFilterParams: LinkedHashMap<String, Any>,
        maxWidth: Int,
        screenWidthDp: Float
    ): Result<FilterUiState> {
        val homeScreenType = appPreference.getHomeScreenType()

        // Sort
        val sort = stringToFitScreenUseCase(
            data = filterData.sort?.map { it.mapToSharedUiData() } ?: emptyList(),
            halfWrap = maxWidth,
            pad = screenWidthDp
        )

        val filterChecked: LinkedHashMap<String, String> = LinkedHashMap()
        // With no floctypes key, the home screen type picks the default: "SUPER" gives "4",
        // anything else gives "1". Otherwise the stored value is cast to String?, and a null value
        // matches only options whose paramValue is also null.
        val defaultFlocType = if (existingFilterParams.containsKey("floctypes").not()) {
            when (homeScreenType) {
                "SUPER" -> "4"
                "INSTANT" -> "1"
                else -> "1"
            }
        } else {
            existingFilterParams["floctypes"] as String?
        }

        // Filters
        val filters = filterData.filter?.map { filter ->
            val filterLabel = filter.filterLabel ?: ""
            val componentsSubChip = filter.components?.map { component ->
                if (filter.paramName == "floctypes" && component.paramValue == defaultFlocType) {
                    // The key is always "floctypes" here, so filterChecked holds at most one entry
                    // even when both filters and quick filters match.
                    filterChecked[filter.paramName ?: ""] = component.paramValue ?: ""
                    FilterChip.withSelected(
                        chip = component.mapToSharedUiData(filter.filterId.orZero()),
                        isSelected = true
                    )
                } else {
                    FilterChip.withSelected(
                        chip = component.mapToSharedUiData(filter.filterId.orZero()),
                        isSelected = false
                    )
                }
            } ?: emptyList()

            // maxWidth acts as the number of rows kept in mainContent; later rows go to
            // secondaryContent.
            val chips = stringToFitScreenUseCase(
                data = componentsSubChip,
                halfWrap = maxWidth,
                pad = screenWidthDp
            )

            FilterSection(
                filterLabel = filterLabel,
                filterInputType = filter.filterInputType ?: "",
                paramName = filter.paramName ?: "",
                count = filter.filterId.orZero(),
                mainContent = chips.first,
                secondaryContent = chips.second,
            )
        } ?: emptyList()

        // Quick Filter
        val quickFilter = filterData.quickFilter?.map {
            // Quick filters follow the same floctypes rule as filter chips and write to the same
            // map.
            if (it.paramName == "floctypes" && it.paramValue == defaultFlocType) {
                filterChecked[it.paramName ?: ""] = it.paramValue ?: ""
                FilterInputItem.withSelected(
                    item = it.mapToSharedUiData(),
                    isSelected = true
                )
            } else {
                FilterInputItem.withSelected(
                    item = it.mapToSharedUiData(),
                    isSelected = false
                )
            }
        } ?: emptyList()

        // Quick Sort
        val quickSort = filterData.quickSort?.map { it.mapToSharedUiData() } ?: emptyList()

        // Example: with no floctypes param and home type "SUPER", the default is "4". One matching
        // option then makes filterChecked {floctypes=4}, isSelectAll false and filterCount 1.
        return Result.success(
            FilterUiState(
                filter = filters,
                sort = SortInfo(
                    mainContent = sort.first,
                    secondaryContent = sort.second
                ),
                quickFilter = quickFilter,
                quickSort = quickSort,
                filterChecked = filterChecked,
                isSelectAll = filterChecked.isEmpty(),
                filterCount = filterChecked.size
            )
        )
    }
}
