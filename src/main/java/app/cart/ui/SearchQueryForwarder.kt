/*
 * Sends the query state's value, as read at call time, to the query callback.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SearchQueryForwarder(
    private val queryState: MutableState<String>,
    private val onQueryChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() = onQueryChange(queryState.value)
}
