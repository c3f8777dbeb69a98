/*
 * One-off UI events: dismiss, or show a plain or an error message.
 */
package app.state

sealed class UiEvent {
    object Dismiss : UiEvent()
    class ShowMessage(val message: String) : UiEvent()
    class ShowError(val message: String) : UiEvent()
}
