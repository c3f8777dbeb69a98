/*
 * Events for the UI to show an error or message, or to dismiss.
 */
package app.cart.presentation

sealed class UiEvent {
    class ShowError(val message: String) : UiEvent()
    class ShowMessage(val message: String) : UiEvent()
    object Dismiss : UiEvent()
}
