/*
 * Shows a badge that counts a time down once a second and signals when the time runs out. The
 * count lives in composition state, and a coroutine keyed on [seconds] decrements it, so each
 * change redraws the text.
 */
package countdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Colours of a countdown badge. */
enum class CountdownStyle(val background: Color, val text: Color) {
    RED(Color(0xFFD32F2F), Color.White),
}

/**
 * Counts [seconds] down once a second as HH:MM:SS and calls [onFinish] when it reaches zero; a
 * time already past shows 00:00:00 and finishes at once.
 */
@Composable
fun CountdownTimer(
    seconds: Int,
    style: CountdownStyle,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is keyed on seconds, so a new value resets the count and restarts the effect
    // below. A negative value starts at zero.
    var remaining by remember(seconds) { mutableIntStateOf(seconds.coerceAtLeast(0)) }
    // The loop survives recompositions, so this makes it call the latest onFinish rather than the
    // one captured when it started.
    val finish by rememberUpdatedState(onFinish)
    LaunchedEffect(seconds) {
        while (remaining > 0) {
            delay(1000L)
            remaining -= 1
        }
        finish()
    }
    // For example, 3725 seconds gives 1, 125 / 60 = 2 and 5, shown as 01:02:05. Hours have no cap,
    // so 360000 seconds shows 100:00:00.
    val text = "%02d:%02d:%02d".format(remaining / 3600, remaining % 3600 / 60, remaining % 60)
    Text(
        text = text,
        color = style.text,
        modifier = modifier
            .background(style.background, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
    )
}
