package loyalty

import androidx.compose.runtime.MutableState

/**
 * Steps [count] down by one while it is above zero and reports the new value, then passes
 * it to [onCommit]; calls [onEmpty] once [count] is at or below zero.
 */
private class DecrementCounter(
        private val onCountChanged: (Int) -> Unit,
        private val onCommit: (Int, Int, Boolean) -> Unit,
        private val limit: Int,
        private val onEmpty: () -> Unit,
        private val count: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        if (count.value > 0) {
            count.value = count.value - 1
            onCountChanged(count.value)
        }
        // This runs on every call with false, even when count was already at or below zero and
        // nothing changed.
        onCommit(limit, count.value, false)
        // This check comes after the commit, so a call made at zero commits and then calls onEmpty
        // again.
        if (count.value <= 0) onEmpty()
    }
}
