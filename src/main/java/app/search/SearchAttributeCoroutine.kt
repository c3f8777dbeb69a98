package app.search

import filter.FilterUiState
import z70.J1

internal class SearchAttributeCoroutine (
    private val viewModel: FilterViewModel,
    private val searchQuery: String,
    private val categoryId: Int,
    private val priceFloat: Float,
) {

    suspend operator fun invoke() {
        // Falls back to an empty map when the state or filterChecked is null. The name and user_id
        // entries then overwrite any existing keys.
        val map = viewModel.mutableState.d()?.filterChecked?.J1()
            ?: mutableMapOf()
        map["name"] = searchQuery
        map["user_id"] = viewModel.userSession.getUserId()
        val newData =
            viewModel.searchAttributeUseCase(
                query = map,
                categoryId = categoryId,
                priceFloat,
            )
        // Both outcomes set mutableState and currentState to the same value. A failure replaces
        // them with a state built only from the error.
        newData.onSuccess { filterState ->
            viewModel.mutableState.k(filterState)
            viewModel.currentState = filterState
        }.onFailure {
            val errorState = FilterUiState(error = it)
            viewModel.mutableState.k(errorState)
            viewModel.currentState = errorState
        }
    }
}
