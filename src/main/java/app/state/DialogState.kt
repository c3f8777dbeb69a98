/*
 * Dialog flow states: dismiss, back, or show a dialog carrying an action or a follow-up
 * CartAction.
 */
package app.state

sealed class DialogState {
    /** Nothing asked yet. */
    object Initial : DialogState()
    object Dismiss : DialogState()
    object Back : DialogState()
    data class ShowDialogAction(val action: () -> Unit) : DialogState()
    data class ShowDialog(val nextEvent: CartAction) : DialogState()
}
