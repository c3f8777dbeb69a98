/*
 * Puts a picked autocomplete term into the shared query state, then sends
 * SearchEvent.OnAutoCompleteClick with it.
 */
package app.search.ui

import androidx.compose.runtime.MutableState

class OnSearchTextEmitter(
    private val onEvent: (SearchEvent) -> Unit,
    private val query: MutableState<String>
) : (String) -> Unit {

    override fun invoke(term: String) {
        query.value = term
        onEvent(SearchEvent.OnAutoCompleteClick(term))
    }

}
