/*
 * Screen state: either empty, or a failure that carries a message.
 */
package app.loyalty5

sealed class UiState {
    object Empty : UiState()
    data class Fail(val message: String) : UiState()
}
