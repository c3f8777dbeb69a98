/*
 * Loads one page of search results for the first mode whose flag in itemSelectionMap is false,
 * falling back to a default mode when there is none. It writes the mode's floc type into the
 * caller's filter map, derives the page from how many items the mode already holds, and calls the
 * search use case. On success it updates counts, suggestion and query state, flags the mode,
 * merges the batch into the per-mode lists and publishes the state. On failure it marks an error
 * instead.
 */
package app.search

import app.util.ArrayUtils
import kotlinx.collections.immutable.toImmutableList
import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel

suspend fun loadProducts(
	viewModel: SearchProductViewModel,
	flocParams: MutableMap<String, String>,
	searchQuery: String,
	categoryId: Int?,
	appendResults: Boolean?
) {
	// First search mode that has not yet been fully loaded
	val selectedMode = viewModel.itemSelectionMap.entries.firstOrNull { !it.value }?.key
		?: SearchModeData()

	// This changes the caller's map, and a null flocTypes is written as the text "null".
	flocParams["floctypes"] = selectedMode.flocTypes.toString()

	// The page is the count of items held for this mode divided by 20, rounded down; for example,
	// 45 items gives page 2.
	val currentPage =
		(viewModel.searchProductState.products.productsWithSearchMode[selectedMode] ?: emptyList()).size / 20

	val result = viewModel.searchProductUseCaseV2(
		key = searchQuery,
		locationId = viewModel.primaryLocationId,
		secondaryLocationId = viewModel.secondaryLocationId,
		page = currentPage,
		resultSize = selectedMode.pageSize,
		cityId = selectedMode.searchMode,
		categoryId = categoryId,
		filters = flocParams,
		sortOption = viewModel.shareRepository,
		isCrossSellMerge = selectedMode.fbuyable,
		searchType = selectedMode.index,
		crossSellSrcCategory = viewModel.queryState.value
	)

	if (result.isSuccess) {
		val response = result.getOrNull()

		// The response is dropped, and no new items are added, when appendResults is null or true
		// and any mode already holds products.
		val newProducts =
			if (appendResults != false && viewModel.searchProductState.products.productsWithSearchMode.isNotEmpty()) {
				emptyList()
			} else {
				response?.first?.map {
					ArrayUtils.toProductUiModel(it)
				} ?: emptyList()
			}

		// Only mode index 1 sets the pending count, which later becomes totalElement.
		if (selectedMode.index == 1) {
			viewModel.pendingRequestCount = response?.second ?: 0
		}

		// The suggestion comes from the first new item, so an empty batch resets it to "".
		viewModel.searchType = newProducts.firstOrNull()?.keywordSuggestion ?: ""

		// Only mode index 0 stores the third response value, which the next call sends as
		// crossSellSrcCategory.
		if (selectedMode.index == 0) {
			viewModel.queryState.value = response?.third ?: ""
		}

		val size = newProducts.size
		// For example, size 15 gives true, size 20 gives false, and size 21 gives true only when
		// pageSize is 100.
		val hasMore = if (size >= 20) {
			size > 20 && selectedMode.pageSize == 100
		} else true

		// A true flag removes this mode from the firstOrNull selection on later calls.
		viewModel.itemSelectionMap[selectedMode] = hasMore

		// New items go after the ones this mode already holds.
		val updatedProducts =
			viewModel.searchProductState.products.productsWithSearchMode.plus(
				selectedMode to ((viewModel.searchProductState.products.productsWithSearchMode[selectedMode]
					?: emptyList()) + newProducts).toImmutableList()
			)

		// More pages are reported when this batch reached 20 items or any mode still holds a false
		// flag.
		val newState = viewModel.searchProductState.copy(
			isLoadingProducts = false,
			hasNextProducts = newProducts.size >= 20 || viewModel.itemSelectionMap.values.any { !it },
			isLoadMoreData = newProducts.size == 20,
			products = ProductData(updatedProducts),
			totalElement = viewModel.pendingRequestCount,
			newSection = selectedMode.modeName,
			searchText = viewModel.searchType
		)

		// For example, with size 25, pageSize 50 and more pending, the LiveData is skipped, but
		// the state is still stored below.
		if (!newState.hasNextProducts || size <= 20 || (selectedMode.pageSize == 100 && size >= 20)) {
			viewModel.pageUiStateLiveData.value = newState
		}

		viewModel.searchProductState = newState

		// Because the stored state equals newState, the inner call runs only for an empty batch
		// while hasNextProducts is true.
		if ((!newState.hasNextProducts && size < 20) || newProducts.isEmpty()) {
			if (viewModel.searchProductState.hasNextProducts) {
				viewModel.fetchSearchResults(
					isSuper = false,
					page = viewModel.selectedPosition.value,
					keyword = searchQuery
				)
			}
		}

	} else {
		// Existing products stay in place, and the error flag reaches both the LiveData and the
		// stored state.
		val errorState = viewModel.searchProductState.copy(
			isLoadingProducts = false,
			isErrorLoadingProducts = true
		)
		viewModel.pageUiStateLiveData.value = errorState
		viewModel.searchProductState = errorState
	}
}
