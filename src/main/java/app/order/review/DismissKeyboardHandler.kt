/*
 * Hides the software keyboard when invoked, and does nothing if no controller was given.
 */
package app.order.review

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissKeyboardHandler(
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
    }
}
