/*
 * Handles typed text: stores it in the query state, forwards it, then collapses the expanded
 * state.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler(
    private val onValueChange: (String) -> Unit,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        queryState.value = value
        onValueChange(value)
        // Runs after forwarding, so the expanded state is false after every edit, whatever the
        // callback did.
        expandedState.value = false
    }
}
