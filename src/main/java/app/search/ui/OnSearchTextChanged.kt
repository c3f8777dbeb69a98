/*
 * Mirrors typed text into the shared query state, then reports it to onEvent as
 * SearchEvent.OnSearchValueChanged.
 */
package app.search.ui

import androidx.compose.runtime.MutableState

class OnSearchTextChanged(
    private val onEvent: (SearchEvent) -> Unit,
    private val query: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        query.value = value
        onEvent(SearchEvent.OnSearchValueChanged(value))
    }

}
