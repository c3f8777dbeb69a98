/*
 * Reports a failed executor task as an error for users and telemetry. The error comes from the
 * throwable passed by the pool or, when that is null, from a finished Future wrapping the task.
 */
package app.executor

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import com.datadog.android.api.InternalLogger

internal fun logTaskError(
    runnable: Runnable?,
    throwable: Throwable?,
    logger: InternalLogger
) {
    var error = throwable
    // Only a done Future is read, so get() returns at once and never blocks the pool thread.
    if (error == null && runnable is Future<*> && (runnable as Future<*>).isDone) {
        try {
            (runnable as Future<*>).get()
        } catch (e: CancellationException) {
            error = e
        } catch (e: ExecutionException) {
            // The task's own exception is logged, not the ExecutionException wrapper.
            error = e.cause
        } catch (e: InterruptedException) {
            try {
                // Catching InterruptedException clears the flag, so it is set again here for later
                // code on this thread.
                Thread.currentThread().interrupt()
            } catch (e2: SecurityException) {
                logger.log(
                    level = InternalLogger.Level.ERROR,
                    target = InternalLogger.Target.MAINTAINER,
                    InterruptRestoreFailureMessage,
                    throwable = e2
                )
            }
        }
    }
    // A null error means the task succeeded, and nothing is logged; cancellation counts as an
    // error.
    error?.let {
        logger.log(
            level = InternalLogger.Level.ERROR,
            targets = listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
            messageBuilder = UncaughtExceptionMessage,
            throwable = error
        )
    }
}
