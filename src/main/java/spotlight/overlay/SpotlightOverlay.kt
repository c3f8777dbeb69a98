/*
 * Draws a dimming scrim over its area with up to two spotlight holes. The current element's holder
 * is set to go from Gone to Visible and the previous one's from Visible to Gone, both with the
 * same 500 ms spec. The scrim and holes are painted behind the box, then each holder's content is
 * composed inside it, previous first so the current one sits on top.
 */
package spotlight.overlay

import android.annotation.SuppressLint
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import spotlight.SpotlightLayoutInfo
import spotlight.SpotlightModifierFactory2
import spotlight.SpotlightState

internal class SpotlightOverlay() {

    private val scrimColor = Color.Black.copy(alpha = 0.8f)
    val visibilityAnimation: AnimationSpec<Float> = tween(durationMillis = 500)
    private val positionAnimation = tween<Float>(durationMillis = 500)

    @SuppressLint("SuspiciousIndentation")
    @Composable
    fun renderSpotlight(
        spotlightState: SpotlightState,
        currentSpotlightElement: State<SpotlightLayoutInfo?>,
        previousSpotlightElement: State<SpotlightLayoutInfo?>,
        modifairs: Modifier = Modifier,
        content: @Composable SpotlightModifierFactory2.(Any) -> Unit
    ) {

        val currentElement = currentSpotlightElement.value
        // A null element yields no holder, so that slot draws neither a hole nor content.
        val currentOverlay = currentElement?.let {
            rememberDimItemHolder(it, SpotlightVisibility.Gone, SpotlightVisibility.Visible, visibilityAnimation)
        }
        val previousElement = previousSpotlightElement.value
        val previousOverlay = previousElement?.let {
            rememberDimItemHolder(it, SpotlightVisibility.Visible, SpotlightVisibility.Gone, visibilityAnimation)
        }
        val density = LocalDensity.current

        Box(
            // The layer lets the cut-outs clear the scrim instead of the content below it
            modifier = modifairs
                .graphicsLayer(alpha = 0.99f)
                .drawBehind {
                    // The scrim goes down first because the cut-outs only remove pixels that are
                    // already there.
                    drawRect(color = scrimColor)
                    // Each DstOut multiplies the scrim by one minus its alpha, so both holes show
                    // while crossing over and their order leaves the result unchanged.
                    previousOverlay?.run { drawHighlight(density) }
                    currentOverlay?.run { drawHighlight(density) }
                }
        ) {
            previousOverlay?.run { renderOverlay(content = content) }
            currentOverlay?.run { renderOverlay(content = content) }
        }
    }
}
