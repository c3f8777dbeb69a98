package app.channels

import java.util.concurrent.CancellationException
import app.select.SelectInstance
import app.clause.SelectClause1

/**
 * Receiving half of a channel, with a suspending receive, a nullable poll, cancellation, iteration
 * and select hooks.
 */
public interface ReceiveChannel<out E> {
    suspend fun receive(): E
    fun cancel(cause: CancellationException?)
    fun iterator(): ChannelIterator<E>
    fun onReceiveCatching(): SelectClause1<ChannelResult<E>>
    fun poll(): E?
    fun registerSelect(select: SelectInstance<*>): Any?
}
