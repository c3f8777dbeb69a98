/*
 * Wraps LabeledText as a no-argument composable. Label, modifier and description are fixed at
 * construction, so the same content renders on every call.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LabeledComposable(
    private val modifier: Modifier,
    private val label: String,
    private val contentDescription: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LabeledText(
            text = label,
            modifier = modifier,
            description = contentDescription
        )
    }
}
