/*
 * Draws one of three badge contents inside a BoxWithConstraints, chosen by the answer stage. Done
 * shows a white circle with a check mark, Loading shows a loading indicator, and Pending shows a
 * centered progress label under a horizontally swipeable indicator. The pending swipe runs between
 * anchor 0 and a maximum offset, which is the box width minus the indicator's width. SizeCallback
 * measures that width after layout and writes it into a remembered state. OffsetCallback moves the
 * indicator by the swipe offset, SpringSpecFactory sets the settling threshold, and any other
 * stage draws nothing.
 */
package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.fendavel.shop.R

@OptIn(ExperimentalMaterialApi::class)
class ProgressBadge(
    val stage: SatisfactionAnswer,
    val enabled: Boolean,
    val label: SwipeableState<Int>,
    val progressState: String,
    val labelColorIndex: Int,
    val alphaState: State<Float>,
    val startColorState: State<Color>,
    val endColorState: State<Color>
) {

    /**
     * Takes the BoxWithConstraints scope so that maxWidth and align are available, which means it
     * must be called from that scope's content.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            // Starts at zero, so on first composition maxOffset equals the full width. Once
            // SizeCallback writes the measured width, the badge recomposes and the end anchor
            // moves. Example: a maxWidth of 300 px and an indicator 60 px wide give an end anchor
            // of 240 px.
            val sizeState = remember { mutableStateOf(IntSize.Zero) }
            // Swipe distance: full width minus the width of the swiped content
            val maxOffset = with(LocalDensity.current) { maxWidth.toPx() } - sizeState.value.width
            when (stage) {
                // With aspectRatio(1f) sized from the width first, plus the padding and circle
                // clip, the badge becomes a round white disc as large as the padded box allows.
                SatisfactionAnswer.Done -> Box(
                    modifier = Modifier
                        .padding(AppTheme.dimens.spacingLarge)
                        .aspectRatio(1f, false)
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .background(Color.White)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(AppTheme.dimens.spacingXSmall)
                            .align(Alignment.Center),
                        tint = AppTheme.colors.iconDefault
                    )
                }
                SatisfactionAnswer.Loading -> LoadingIndicator(
                    Modifier
                        .padding(AppTheme.dimens.spacingLarge)
                        .aspectRatio(1f, false)
                        .align(Alignment.Center)
                )
                SatisfactionAnswer.Pending -> {
                    // The start padding keeps the centered label clear of the first 40.dp plus
                    // small spacing, where the indicator rests at anchor 0.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 40.dp + AppTheme.dimens.spacingSmall)
                            .align(Alignment.Center)
                    ) {
                        // When enabled, the label is white with alpha from alphaState, so the
                        // caller can fade it. When disabled, it uses the theme's disabled color
                        // and ignores that alpha.
                        Text(
                            text = progressState,
                            modifier = Modifier.align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = AppTheme.typography.label.copy(
                                color = if (!enabled) {
                                    AppTheme.colors.contentDisabled
                                } else {
                                    Color.White.copy(alpha = alphaState.value)
                                }
                            )
                        )
                    }
                    // The callback is remembered per sizeState, so the same object is reused
                    // across recompositions and records the indicator's size after each layout.
                    val sizeModifier = Modifier.onGloballyPositioned(
                        remember(sizeState) { SizeCallback(sizeState) }
                    )
                    // Only an enabled badge can be swiped or offset. When disabled, the indicator
                    // stays where it was laid out, whatever value the swipe state holds.
                    val swipeModifier = if (enabled) {
                        // Anchor 0 px maps to state 0 and maxOffset maps to state 1, so a swipe
                        // that settles at the end sets label's current value to 1.
                        Modifier
                            .swipeable(
                                state = label,
                                anchors = mapOf(0f to 0, maxOffset to 1),
                                orientation = Orientation.Horizontal,
                                thresholds = SpringSpecFactory
                            )
                            .offset(remember(label) { OffsetCallback(label) })
                    } else {
                        Modifier
                    }
                    // Both modifiers sit on the same box, so the measured width is the width of
                    // the swiped indicator.
                    Box(modifier = sizeModifier.then(swipeModifier)) {
                        SwipeIndicator(startColorState.value, endColorState.value)
                    }
                }
                else -> {}
            }
        }
    }
}
