package loyalty

import androidx.compose.runtime.MutableState

/**
 * Steps [count] up by one while it is below [target] and reports the new value. Unless the
 * count is already above [target], it is passed to [onCommit] and [onEmpty] runs when it is
 * zero. Fires [onReached] when the count equals [target].
 */
private class CounterSync(
        private val target: Int,
        private val onDecrement: (Int) -> Unit,
        private val onCommit: (Int, Int, Boolean) -> Unit,
        private val limit: Int,
        private val onEmpty: () -> Unit,
        private val onReached: (Int) -> Unit,
        private val count: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // When count is already above target, this call commits nothing and calls neither onEmpty
        // nor onReached.
        if (target >= count.value) {
            if (target > count.value) {
                count.value = count.value + 1
                onDecrement(count.value)
            }
            onCommit(limit, count.value, true)
            if (count.value == 0) onEmpty()
        }
        // This check comes after the step, so target 3 with count 2 steps to 3, commits with true,
        // then calls onReached(3) in the same call.
        if (target == count.value) onReached(target)
    }
}
