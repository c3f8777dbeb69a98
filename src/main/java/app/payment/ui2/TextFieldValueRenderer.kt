/*
 * Captures text, modifier and change callback, then draws TextFieldScreen with them when invoked
 * during composition.
 */
package app.payment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TextFieldValueRenderer(
    private val text: String,
    private val modifier: Modifier,
    private val onValueChange: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        TextFieldScreen(modifier, text, onValueChange)
    }
}
