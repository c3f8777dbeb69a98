package dispatch

import android.view.View

/**
 * Posted by a view after it changes its variant: recomputes the view's drawable state (and so its
 * background) once the current layout pass is done. [kind] numbers the job as its poster does.
 */
class RefreshRunnable(private val view: View, val kind: Int) : Runnable {
    override fun run() {
        view.refreshDrawableState()
    }
}
