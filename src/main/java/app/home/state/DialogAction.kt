/*
 * Models dialog outcomes; ShowDialog carries the HomeAction to run afterwards.
 */
package app.home.state

sealed class DialogAction {
    object Cancel : DialogAction()
    object Confirm : DialogAction()
    data class ShowDialog(val nextEvent: HomeAction) : DialogAction()
}
