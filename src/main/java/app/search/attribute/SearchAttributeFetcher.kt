/*
 * Loads search attributes for a query and converts them into filter screen state, taking the
 * default floctypes selection from that same query. The query is sent as string values, and a
 * failure is returned with its exception. On success, transform maps the sort, filter,
 * quick-filter and quick-sort data. It splits sort options and filter chips into main and
 * secondary lists via StringToFitScreenUseCase, and records pre-selected options to derive the
 * select-all flag and the count.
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

class SearchAttributeFetcher(
    private val productRepository: ProductService2,
    private val appPreference: AppPreferences,
    private val stringToFitScreenUseCase: StringToFitScreenUseCase
) {
    suspend operator fun invoke(
        query: LinkedHashMap<String, Any>,
        maxWidth: Int,
        screenWidthDp: Float
    ): Result<FilterUiState> {
        // The request map holds the toString of every query value, while the original query is
        // kept, with its Any values, for transform.
        val result = productRepository.getProductsByQuery(LinkedHashMap(query.mapValues { it.value.toString() }))

        return if (result.isSuccess) {
            val data = result.getOrDefault(SearchAttributeDataModel())
            // Passing the query as filterParams means a floctypes value in the request itself
            // becomes the option shown as selected.
            transform(data, query, maxWidth, screenWidthDp)
        } else {
            Result.failure(result.exceptionOrNull() ?: Throwable())
        }
    }

    private fun transform(
        searchResult: SearchAttributeDataModel,
        filterParams: LinkedHashMap<String, Any>,
        maxWidth: Int,
        screenWidthDp: Float
    ): Result<FilterUiState> {
        val homeScreenType = appPreference.getHomeScreenType()

        // Sort
        val sort = stringToFitScreenUseCase(
            data = searchResult.sort?.map { it.mapToSharedUiData() } ?: emptyList(),
            halfWrap = maxWidth,
            pad = screenWidthDp
        )

        val filterChecked: LinkedHashMap<String, String> = LinkedHashMap()
        // If floctypes is absent, a "SUPER" home type yields "4" and other types yield "1". If it
        // is present, the value is cast to String?, so a null entry makes defaultFlocType null.
        val defaultFlocType = if (filterParams.containsKey("floctypes").not()) {
            when (homeScreenType) {
                "SUPER" -> "4"
                "INSTANT" -> "1"
                else -> "1"
            }
        } else {
            filterParams["floctypes"] as String?
        }

        // Filters
        val filters = searchResult.filter?.map { filter ->
            val filterLabel = filter.filterLabel ?: ""
            val componentsSubChip = filter.components?.map { component ->
                if (filter.paramName == "floctypes" && component.paramValue == defaultFlocType) {
                    // Since paramName must equal "floctypes" here, every write uses that one key
                    // and later matches overwrite earlier ones.
                    filterChecked[filter.paramName ?: ""] = component.paramValue ?: ""
                    // Within this branch the comparison in isSelected is already true, so the chip
                    // is always selected.
                    FilterChip.withSelected(
                        chip = component.mapToSharedUiData(filter.filterId.orZero()),
                        isSelected = component.paramValue == defaultFlocType
                    )
                } else {
                    FilterChip.withSelected(
                        chip = component.mapToSharedUiData(filter.filterId.orZero()),
                        isSelected = false
                    )
                }
            } ?: emptyList()

            // Each filter's chips are split by a separate call, so row counting restarts for every
            // section.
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
        val quickFilter = searchResult.quickFilter?.map {
            // Quick filters use the same default, and a matching quick filter can overwrite a
            // value stored from the filter chips.
            if (it.paramName == "floctypes" && it.paramValue == defaultFlocType) {
                filterChecked[it.paramName ?: ""] = it.paramValue ?: ""
                FilterInputItem.withSelected(
                    item = it.mapToSharedUiData(),
                    isSelected = it.paramValue == defaultFlocType
                )
            } else {
                FilterInputItem.withSelected(
                    item = it.mapToSharedUiData(),
                    isSelected = false
                )
            }
        } ?: emptyList()

        // Quick Sort
        val quickSort = searchResult.quickSort?.map { it.mapToSharedUiData() } ?: emptyList()

        // filterCount is the map size, here 0 or 1, and isSelectAll is true exactly when it is 0.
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
