package app.payment.ui2

import app.material.b7_2

/**
 * Dismisses the current entry of the given b7_2 state, if there is one.
 */
class DismissDialogAction(private val dialogState: b7_2) : () -> Unit {
    override fun invoke() {
        // When a() returns null nothing is dismissed, so calling with no entry does nothing.
        dialogState.a()?.dismiss()
    }
}
