package app.search2

import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData

/**
 * Source of autocomplete suggestions for a search keyword.
 */
interface AutoCompleteSource {
    /**
     * Callers receive failures inside the Result and must check it before reading suggestions.
     */
    suspend fun fetchSuggestions(keyword: String, limit: Int): Result<List<AutoCompleteData>>
}
