package app.channels

import app.coroutines.CancellableContinuation
import app.coroutines.Resumable
import app.internal.Segment

/**
 * Adapts a CancellableContinuation of ChannelResult to Resumable by passing resume(segment, index)
 * straight through to it.
 */
class ContinuationWrapper<E>(
    @JvmField val continuation: CancellableContinuation<ChannelResult<E>>
) : Resumable {
    override fun resume(segment: Segment<*>, index: Int) {
        continuation.resume(segment, index)
    }
}
