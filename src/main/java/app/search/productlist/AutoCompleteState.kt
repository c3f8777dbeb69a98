/*
 * Sealed states for the autocomplete panel: idle before any query, empty or successful results
 * tied to their keyword, or a failure message.
 */
package app.search.productlist

import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData

sealed class AutoCompleteState {
  object Idle : AutoCompleteState()
  data class  Empty(val keyword: String) : AutoCompleteState()
  data class  Success(
    val data: List<AutoCompleteData>,
    val keyword: String
  ) : AutoCompleteState()
  data class  Fail(val message: String) : AutoCompleteState()
}
