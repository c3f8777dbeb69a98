/*
 * Closes its BufferedChannel when the coroutine ends, passing the cause on cancellation and null
 * on completion.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: BufferedChannel<E>
) : ChannelCoroutine<E>(parentContext, channel), ProducerChannel<E> {

    public override val isActive: Boolean get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // If close returns false and the cause is not already handled, the cause goes to
        // handleCoroutineException instead of being dropped.
        if (!channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        channel.close(null)
    }
}
