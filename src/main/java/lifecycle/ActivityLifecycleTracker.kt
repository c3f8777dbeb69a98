/*
 * Counts started and resumed activities to report app-wide transitions to the listener: the first
 * start or resume calls a foreground event, the last pause or stop calls a background event. Two
 * flags stop repeat reports, and the stop event also depends on the pause event having run.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityLifecycleTracker(
    private val listener: ProcessLifecycleListener,
) : Application.ActivityLifecycleCallbacks {

    interface ProcessLifecycleListener {
        fun onForegroundStarted()
        fun onForegroundResumed()
        fun onBackgroundStopped()
        fun onBackgroundPaused()
    }

    /**
     * Numbers of activities now resumed or started; these counts reach 0 only when no activity is
     * in that state.
     */
    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)

    /**
     * Both flags start true so the first transitions report. The resume and pause callbacks flip
     * resumeFlag, and startFlag is reset only on a full stop.
     */
    private val resumeFlag = AtomicBoolean(true)
    private val startFlag  = AtomicBoolean(true)

    override fun onActivityStarted(activity: Activity) {
        // Example: A starts (count 1, fires); moving to B, B starts (2) before A stops (1), so
        // nothing fires.
        if (startedCount.incrementAndGet() == 1 && startFlag.getAndSet(false)) {
            listener.onForegroundStarted()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && resumeFlag.getAndSet(false)) {
            listener.onForegroundResumed()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !resumeFlag.getAndSet(true)) {
            listener.onBackgroundPaused()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // resumeFlag is true only after the pause event ran, or if nothing ever resumed.
        if (startedCount.decrementAndGet() == 0 && resumeFlag.get()) {
            listener.onBackgroundStopped()
            startFlag.set(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
