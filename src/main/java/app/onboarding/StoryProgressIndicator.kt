package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** How long a story page stays before the next one. */
private const val STORY_MILLIS = 5_000

/**
 * One bar per story page: pages before [position] are full, the page at [position] fills while it is
 * not [paused]; when it is full the next page opens ([onNext]), or after the last one [onFinished].
 */
@Composable
fun StoryProgressIndicator(
    count: Int,
    position: Int,
    paused: Boolean,
    modifier: Modifier = Modifier,
    onNext: () -> Unit,
    onFinished: () -> Unit,
) {
    val progress = remember(position) { Animatable(0f) }
    LaunchedEffect(position, paused) {
        if (paused) {
            progress.stop()
        } else {
            val left = ((1f - progress.value) * STORY_MILLIS).toInt()
            progress.animateTo(1f, tween(left, easing = LinearEasing))
            if (position < count) onNext() else onFinished()
        }
    }
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for (page in 1..count) {
            LinearProgressIndicator(
                progress = { if (page < position) 1f else if (page == position) progress.value else 0f },
                modifier = Modifier.weight(1f).height(3.dp),
                color = Color.White,
                trackColor = Color.White.copy(alpha = 0.4f),
            )
        }
    }
}
