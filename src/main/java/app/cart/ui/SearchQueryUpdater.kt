/*
 * Stores a chosen text in the query state, then forwards it to the query callback.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SearchQueryUpdater(
    private val queryState: MutableState<String>,
    private val onQueryChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        queryState.value = value
        onQueryChange(value)
    }
}
