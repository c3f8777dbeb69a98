package debounce

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Lets one click through per [intervalMillis]: processEvent runs the block at once when the last
 * accepted click is at least that long ago and drops it otherwise.
 */
class ClickDebouncer(private val intervalMillis: Long = 300L) {
    private var lastEventAt = Long.MIN_VALUE

    fun processEvent(block: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        if (lastEventAt == Long.MIN_VALUE || now - lastEventAt >= intervalMillis) {
            lastEventAt = now
            block()
        }
    }
}

/** One debouncer per composition, kept across recompositions. */
@Composable
fun rememberClickDebouncer(): ClickDebouncer = remember { ClickDebouncer() }
