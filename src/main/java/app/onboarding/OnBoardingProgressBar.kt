/*
 * Draws a horizontal row of equal-width segments, one per step, and fills the segment for
 * currentStep over time. A LaunchedEffect keyed on currentStep and animate drives one Animatable
 * held in remembered state. When animate is true it stops the fill; otherwise it fills the segment
 * at a linear rate, with five seconds for a full segment. When the fill completes, it calls onEnd
 * after the last step, or resets the Animatable and calls onStart. Segments before currentStep
 * draw full and later ones draw empty.
 */
package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun OnBoardingProgressBar(
    totalSteps: Int,
    currentStep: Int,
    animate: Boolean,
    modifier: Modifier = Modifier,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // The Animatable sits in a MutableState, so assigning a new one resets progress and
    // recomposes, and reading its value during composition redraws every frame.
    val progress = remember {
        mutableStateOf(Animatable(0f))
    }

    // Any change to either key cancels the running effect and starts a new one, and stop leaves
    // the value where it was, so a later run resumes from it, e.g. from 0.4 over 3000 ms.
    LaunchedEffect(key1 = currentStep, key2 = animate) {
        if (animate) {
            progress.value.stop()
        } else {
            // The duration shrinks with the progress already made, so a resumed bar keeps its speed.
            progress.value.animateTo(
                1f,
                tween(
                    durationMillis = ((1f - progress.value.value) * 5000L).toInt(),
                    easing = LinearEasing
                )
            )

            // A run that is stopped or cancelled partway leaves the value below 1f, so neither
            // callback fires.
            if (progress.value.value == 1f) {
                if (currentStep >= totalSteps) {
                    onEnd()
                } else {
                    // The fresh Animatable is set before onStart, so the next segment begins
                    // empty.
                    progress.value = Animatable(0f)
                    onStart()
                }
            }
        }
    }

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Steps count from 1, so currentStep 0 leaves every segment empty.
        for (i in 1..totalSteps) {
            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .weight(1f)
                    .background(Color.White.copy(alpha = 0.64f))
            ) {
                var indicatorModifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxHeight()
                // With currentStep 3, segments 1 and 2 draw full, segment 3 draws the animated
                // fraction, and later segments show only the dimmed track.
                if (i == currentStep) {
                    indicatorModifier = indicatorModifier.fillMaxWidth(progress.value.value)
                } else if (i in 0..currentStep) {
                    indicatorModifier = indicatorModifier.fillMaxWidth(1f)
                }
                Box(
                    modifier = indicatorModifier
                ) {}
            }
            // Gaps go only between segments, never after the last one.
            if (i != totalSteps) Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
