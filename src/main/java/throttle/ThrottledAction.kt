/*
 * Runs the action only if at least intervalMillis have passed since the stored timestamp, then
 * records the current time. Instances given the same LongRef throttle together.
 */
package throttle

import kotlin.jvm.internal.Ref

class ThrottledAction(
    private val lastRun: Ref.LongRef,
    private val intervalMillis: Long,
    private val action: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRun.element >= intervalMillis) {
            action()
            lastRun.element = currentTime
        }
    }
}
