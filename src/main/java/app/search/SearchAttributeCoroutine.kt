/*
 * Runs one attribute search for a filter view model. It merges the checked filters with the query
 * and user id, calls the use case, and writes either the result or an error state into both
 * mutableState and currentState.
 */
package app.search

import filter.FilterUiState

internal class SearchAttributeCoroutine (
    private val viewModel: SearchFilterViewModel,
    private val searchQuery: String,
    private val categoryId: Int,
    private val priceFloat: Float,
) {

    suspend operator fun invoke() {
        // Copies filterChecked so the view model's own map is not changed; with no state yet, the
        // request starts from an empty map.
        val map = viewModel.mutableState.value?.filterChecked?.toMutableMap()
            ?: mutableMapOf()
        // These keys overwrite any filter entries with the same name.
        map["name"] = searchQuery
        map["user_id"] = viewModel.userSession.getUserId()
        val newData =
            viewModel.getSearchAttributeUseCase(
                LinkedHashMap<String, Any>(map),
                categoryId,
                priceFloat,
            )
        newData.onSuccess { filterState ->
            viewModel.mutableState.value = filterState
            viewModel.currentState = filterState
        }.onFailure {
            val errorState = FilterUiState(error = it)
            viewModel.mutableState.value = errorState
            viewModel.currentState = errorState
        }
    }
}
