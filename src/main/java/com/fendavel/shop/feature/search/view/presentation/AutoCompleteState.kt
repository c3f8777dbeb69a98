/*
 * States of the search autocomplete: results with their keyword, an empty result for a keyword, a
 * failure message, or loading.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData

sealed class AutoCompleteState {

    data class Success(val data: List<AutoCompleteData>, val keyword: String) : AutoCompleteState()
    data class Empty(val keyword: String) : AutoCompleteState()
    data class Fail(val message: String) : AutoCompleteState()
    object Loading : AutoCompleteState()
}
