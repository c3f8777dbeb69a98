/*
 * Suspends until a Play services Task finishes, then returns its result or throws its failure. A
 * task that is already complete is answered without suspending. Otherwise a completion listener
 * resumes the coroutine; DirectExecutor runs that listener on whichever thread completes the task.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <T> Task<T>.awaitTask(cancellationTokenSource: CancellationTokenSource?): T {
    // fast path
    if (isComplete) {
        return when {
            exception != null -> {
                // The exception is checked before isCanceled, in the same order the listener uses
                // below.
                throw exception!!
            }

            isCanceled -> {
                throw CancellationException("Task $this was cancelled normally.")
            }

            else -> result
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor) {
            when {
                it.exception != null -> {
                    cont.resumeWithException(it.exception!!)
                }

                it.isCanceled -> {
                    // A cancelled task cancels the continuation, so the caller receives a
                    // CancellationException.
                    cont.cancel()
                }

                else -> {
                    cont.resume(it.result)
                }
            }
        }
        // Cancelling the waiting coroutine cancels the given source. With null, the Task is left
        // running when the caller stops waiting.
        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
