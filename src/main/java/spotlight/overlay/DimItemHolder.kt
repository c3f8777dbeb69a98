/*
 * Builds the overlay for one spotlight element. A visibility state starts at initial, a launched
 * coroutine moves it toward target, and an animated alpha follows the state.
 */
package spotlight.overlay

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import spotlight.SpotlightLayoutInfo

/**
 * The overlay of one element, its alpha animated from [initial] to [target] visibility.
 */
@Composable
internal fun rememberDimItemHolder(
    element: SpotlightLayoutInfo,
    initial: SpotlightVisibility,
    target: SpotlightVisibility,
    animationSpec: AnimationSpec<Float>
): SpotlightElementOverlay {
    // Keyed on element, so a new element starts again from initial instead of inheriting the old
    // state.
    val visibility = remember(element) { mutableStateOf(initial) }
    // Restarts whenever element changes and is cancelled when this leaves composition.
    LaunchedEffect(element) { VisibilityUpdateCoroutine(visibility, target).run() }
    // Alpha is 1 only for Visible; every other visibility animates to 0.
    val alpha = animateFloatAsState(
        targetValue = if (visibility.value == SpotlightVisibility.Visible) 1f else 0f,
        animationSpec = animationSpec,
        label = "dimItemAlpha"
    )
    return remember(element) { SpotlightElementOverlay(element, alpha) }
}
