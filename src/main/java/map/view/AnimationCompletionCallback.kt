package map.view

import com.google.android.gms.maps.GoogleMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the waiting coroutine when a map animation finishes or is cancelled.
 */
internal class AnimationCompletionCallback(private val continuation: CancellableContinuation<Unit>) : GoogleMap.CancelableCallback {

    /**
     * Called when an animation finishes.
     */
    override fun onFinish() {
        continuation.resume(Unit)
    }

    /**
     * Called when an animation is cancelled.
     */
    override fun onCancel() {
        // Resuming with CancellationException makes the awaiting coroutine end as cancelled rather
        // than with an ordinary error.
        continuation.resumeWithException(CancellationException("Animation cancelled"))
    }
}
