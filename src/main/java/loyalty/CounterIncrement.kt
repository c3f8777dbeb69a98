package loyalty

import androidx.compose.runtime.MutableState

/**
 * Commits one unit for [start], bumps [count] by one and reports the new value, then
 * clears [flag].
 */
private class CounterIncrement(
        private val onCommit: (Int, Int, Boolean, Boolean) -> Unit,
        private val start: Int,
        private val onCountChanged: (Int) -> Unit,
        private val count: MutableState<Int>,
        private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The commit comes before the local bump and always sends a quantity of 1. Unlike
        // CounterSync, nothing caps count.
        onCommit(start, 1, true, true)
        count.value = count.value + 1
        onCountChanged(count.value)
        // The flag is cleared last, after onCountChanged has run.
        flag.value = false
    }
}
