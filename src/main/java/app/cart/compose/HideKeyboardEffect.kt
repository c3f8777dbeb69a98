/*
 * Hides the software keyboard when run, but only if hideKeyboard is true and a controller was
 * supplied.
 */
package app.cart.compose

import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardEffect(
    private val hideKeyboard: Boolean,
    private val focusController: SoftwareKeyboardController?
) {
    suspend fun run() {
        if (hideKeyboard) {
            focusController?.hide()
        }
    }
}
