/*
 * Fetches autocomplete suggestions for a keyword, capped by limit, from the service and maps them
 * to AutoCompleteData.
 */
package search.autocomplete

import app.search2.AutoCompleteSource
import app.search.mapper.AutoCompleteMapper
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import com.fendavel.shop.data.search.autocomplete.network.service.AutoCompleteService

class AutoCompleteRepositoryImpl(
    private val autoCompleteMapper: AutoCompleteMapper,
    private val autoCompleteService: AutoCompleteService
) : AutoCompleteSource {
    override suspend fun fetchSuggestions(keyword: String, limit: Int): Result<List<AutoCompleteData>> {
        // Any exception from the service call or the mapper is returned as a failed Result instead
        // of being thrown.
        return runCatching {
            val suggestion = autoCompleteService.fetchAutoCompleteList(keyword, limit)
            autoCompleteMapper.toAutoCompleteData(suggestion)
        }
    }
}
