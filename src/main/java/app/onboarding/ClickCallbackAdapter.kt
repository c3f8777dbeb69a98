/*
 * Wraps a Job-returning callback as a () -> Unit function and discards the returned Job.
 */
package app.onboarding

import kotlinx.coroutines.Job

public class ClickCallbackAdapter(
    private val onClick: () -> Job
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
