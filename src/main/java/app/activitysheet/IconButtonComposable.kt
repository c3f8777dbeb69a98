/*
 * Adapts a blue link button into a no-argument composable. The contentDescription value becomes
 * the button's visible text, and onClick is passed through unchanged.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class IconButtonComposable(
    private val modifier: Modifier,
    private val contentDescription: String,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BlueLinkButton(
            modifier = modifier,
            text = contentDescription,
            onClick = onClick
        )
    }
}
