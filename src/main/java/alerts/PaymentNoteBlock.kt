/*
 * Holds a modifier and text and renders them through PaymentNote when invoked.
 */
package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PaymentNoteBlock(val modifier: Modifier, val text: String) {

    @Composable
    operator fun invoke() {
        PaymentNote(modifier, text)
    }
}
