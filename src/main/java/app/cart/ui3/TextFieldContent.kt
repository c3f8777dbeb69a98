/*
 * Draws an OrderNote with a fixed modifier and note text, and passes each edit to the given
 * callback.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TextFieldContent(
    private val modifier: Modifier,
    private val text: String,
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        OrderNote(
            modifier = modifier,
            note = text,
            onNoteChange = onValueChange
        )
    }
}
