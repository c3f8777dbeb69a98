package app.cart.presentation

/**
 * Whether the address confirmation dialog is shown, and which answer it carries.
 */
data class AddressDialogState(
    val visible: Boolean = false,
    val dialogAction: DialogAction = DialogAction.Dismiss,
) {
    enum class DialogAction { Dismiss, Confirm }
}
