/*
 * Passes the toggle value to setGiftSelection, always with the Dismiss dialog action, whether the
 * toggle opened or closed.
 */
package app.cart.ui6

import app.cart.presentation.AddressDialogState
import app.cart.presentation.SuperCartViewModel

class SelectionToggleHandler(
    private val handler: SuperCartViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(opened: Boolean) {
        handler.setGiftSelection(
            isSelected = opened,
            action = AddressDialogState.DialogAction.Dismiss
        )
    }
}
