/*
 * Captures a modifier, a click action, a label and a subtitle, so the current-location button can
 * be passed around as a composable function object.
 */
package placescreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs useCurrentLocationButton with the arguments it was first called with.
class PlaceSectionContent(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val label: String,
    val subtitle: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each composition reads the stored fields, so showing different text or a different
        // action needs a new instance.
        useCurrentLocationButton(
            modifier = modifier,
            label = label,
            subtitle = subtitle,
            onClick = onClick
        )
    }
}
