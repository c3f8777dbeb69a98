/*
 * Dialog visibility plus the action tied to confirmation, by default hidden and dismissing.
 */
package app.cart.presentation

data class DialogAddressState(
    val visible: Boolean = false,
    val onConfirm: DialogAction = DialogAction.Dismiss
) {
    sealed class DialogAction {
        object Dismiss : DialogAction()
        object Confirm : DialogAction()
    }
}
