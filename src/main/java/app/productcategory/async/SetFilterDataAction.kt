/*
 * Publishes a fresh list copied from the first "floctypes" filter's main content, or an empty list
 * when that filter or its content is absent.
 */
package app.productcategory.async

import app.filter.CategoryFilterUiState

class SetFilterDataAction(
    private val filterData: CategoryFilterUiState,
    private val viewModel: ProductSubCategoryViewModel
) {
    operator fun invoke() {
        filterData.filters
            .find { it.paramName == "floctypes" }
            ?.mainContent
            .orEmpty()
            .toCollection(ArrayList())
            .let { viewModel.flocTypesLiveData.value = it }
    }
}
