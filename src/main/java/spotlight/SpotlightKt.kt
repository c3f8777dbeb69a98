package spotlight

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import spotlight.overlay.SpotlightOverlay
import kotlin.math.abs
import kotlin.math.max

/**
 * Composable function to render a spotlight effect over specified content.
 *
 * @param spotlightCanvasState The canvas state that receives the overlay content to draw.
 * @param modifier The modifier to be applied to the container of [content].
 * @param onClick Callback invoked with the key of the highlighted element when a press lands inside it,
 * unless the element provides its own click action.
 * @param onClickOutside Callback invoked with the key of the highlighted element when a press lands outside it.
 * @param state The state of the spotlight.
 * @param overlay The overlay that draws the spotlight.
 * @param highlightContent The composable content shown for a highlighted element.
 * @param content The composable content placed under the spotlight.
 */
@Composable
internal fun Spotlight(
    spotlightCanvasState: SpotlightCanvasState,
    modifier: Modifier = Modifier,
    onClick: (Any) -> Unit = NoOpAction,
    onClickOutside: (Any) -> Unit = NoOpCallback,
    state: SpotlightState = spotlightState(),
    overlay: SpotlightOverlay = SpotlightOverlay(),
    highlightContent: @Composable SpotlightModifierFactory2.(Any) -> Unit = { },
    content: @Composable SpotlightScope.() -> Unit
) {

    // Alpha only ever targets fully shown or fully hidden; the animation supplies the values in
    // between.
    val targetAlpha = if (state.isOn.value) 1f else 0f

    val animationSpec = overlay.visibilityAnimation

    // Once the overlay has fully faded out, the highlighted elements are cleared.
    val animatedOverlayAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = animationSpec,
        label = "animatedOverlayAlpha",
        finishedListener = { alpha ->
            if (alpha == 0f) {
                state.currentElement.value = null
                state.previousElement.value = null
            }
        }
    )

    val layoutDirection = LocalLayoutDirection.current

    val density = LocalDensity.current

    Box(modifier = modifier) {
        SpotlightModifierFactory(state).content()

        // derivedStateOf recomputes the target only when the current element or the canvas offset
        // state changes, not on every recomposition.
        val currentTarget = remember {
            derivedStateOf {
                state.currentElement.value?.let {
                    calculateSpotlightTarget(it, density, layoutDirection, spotlightCanvasState.offset.value)
                }
            }
        }

        // Same calculation for the previous element, which is handed to the overlay alongside the
        // current one.
        val previousTarget = remember {
            derivedStateOf {
                state.previousElement.value?.let {
                    calculateSpotlightTarget(it, density, layoutDirection, spotlightCanvasState.offset.value)
                }
            }
        }

        // The gesture coroutine below outlives recompositions, so it reads the latest target
        // through this holder.
        val updatedTarget = rememberUpdatedState(currentTarget.value)

        // A press inside the highlighted bounds triggers the element's own action (or onClick),
        // a press outside triggers onClickOutside.
        val clickModifier = if (state.isOn.value && currentTarget.value != null) {
            // Keyed on Unit, the detector is not restarted when the target changes; presses read
            // updatedTarget instead.
            Modifier.pointerInput(Unit) {
                detectTapGestures(onPress = { offset ->
                    val key = updatedTarget.value?.key
                    if (key != null) {
                        // Rect.contains includes the left and top edges but excludes the right and
                        // bottom ones.
                        val isInside = updatedTarget.value?.bounds?.contains(offset) == true
                        val action = if (isInside) {
                            // An element's own onClick takes precedence over the onClick passed to
                            // Spotlight.
                            updatedTarget.value?.onClick ?: onClick
                        } else {
                            onClickOutside
                        }
                        action(key)
                    }
                })
            }
        } else {
            Modifier
        }

        // Reruns for every animated alpha value, so the overlay content always carries the current
        // alpha.
        LaunchedEffect(animatedOverlayAlpha) {
            spotlightCanvasState.highlight.value = if (animatedOverlayAlpha > 0f) {
                @Composable {
                    overlay.renderSpotlight(
                        state,
                        currentTarget,
                        previousTarget,
                        clickModifier.fillMaxSize().alpha(animatedOverlayAlpha),
                        highlightContent
                    )
                }
            } else {
                // Clearing the canvas content removes the overlay entirely once it is invisible.
                null
            }
        }
    }
}

/**
 * Computes the on-screen bounds of [element], including its padding and the canvas [offset].
 * For a circular shape the bounds are expanded to a square around the center.
 */
internal fun calculateSpotlightTarget(
    element: SpotlightElement,
    density: Density,
    layoutDirection: LayoutDirection,
    offset: DpOffset
): SpotlightLayoutInfo {
    val key = element.key
    val shape = element.shape
    val padding = element.padding
    with(density) {
        // Example at density 2 with an offset x of 10dp, a position x of 100 and a left padding of
        // 8dp gives 20 + 100 - 16 = 104.
        val left = offset.x.toPx() + element.layout.offset.x -
            element.padding.calculateLeftPadding(layoutDirection).toPx()
        val top = offset.y.toPx() + element.layout.offset.y -
            element.padding.calculateTopPadding().toPx()
        // Bounds position and size are added as pixels. Only the offset and padding are Dp values
        // converted through density.
        val right = element.layout.size.width +
            (element.padding.calculateRightPadding(layoutDirection).toPx() +
                (offset.x.toPx() + element.layout.offset.x))
        val bottom = element.layout.size.height +
            (element.padding.calculateBottomPadding().toPx() +
                (offset.y.toPx() + element.layout.offset.y))
        var rect = Rect(left, top, right, bottom)
        if (element.shape == SpotlightShape.CircleShape) {
            val center = rect.center
            // Example with a rect of 104..186 by 32..78 gives a radius of max(82, 46) / 2 = 41.
            // The square around the center (145, 55) is then 104..186 by 14..96.
            val radius = max(abs(right - left), abs(bottom - top)) / 2f
            rect = Rect(center.x - radius, center.y - radius, center.x + radius, center.y + radius)
        }
        return SpotlightLayoutInfo(key, shape, padding, rect, element.onClick)
    }
}
