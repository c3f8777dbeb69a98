/*
 * Holds observable state for one message thread, identified by parentId. The message map is the
 * source of truth, and a list sorted by date is derived from it. Separate flags track loading,
 * loading more, end reached and the last error. Writers set the mutable flows. Readers use the
 * read-only StateFlow views or the interface accessors a to d.
 */
package app.thread

import io.getstream.chat.android.client.models.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import t60.a_2
import java.util.Comparator

class ThreadState(val parentId: String, scope: CoroutineScope) : a_2 {

    /**
     * Replacing this map re-sorts messagesFlow. Assigning a map equal to the current one emits
     * nothing, because StateFlow drops equal values.
     */
    val messages: MutableStateFlow<Map<String, Message>> = MutableStateFlow(emptyMap())
    val messagesMap: StateFlow<Map<String, Message>> = messages

    // Messages of the thread, ordered by creation date
    val messagesFlow: StateFlow<List<Message>> = messages
        .values()
        .sorted()
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading

    val loadingMore = MutableStateFlow(false)
    val loadingMoreFlow: StateFlow<Boolean> = loadingMore

    val endReached = MutableStateFlow(false)
    val endReachedFlow: StateFlow<Boolean> = endReached

    val error = MutableStateFlow<Throwable?>(null)
    val errorFlow: StateFlow<Throwable?> = error

    override fun a(): StateFlow<Boolean> = endReachedFlow

    override fun b(): StateFlow<List<Message>> = messagesFlow

    override fun c(): String = parentId

    override fun d(): StateFlow<Throwable?> = errorFlow

    class MessageDateComparator : Comparator<Message> {
        /**
         * When createdAt is null, createdLocallyAt is used instead. compareValues puts null before
         * any date, so a message with neither date sorts first.
         */
        override fun compare(o1: Message, o2: Message): Int {
            return compareValues(
                o1.createdAt ?: o1.createdLocallyAt,
                o2.createdAt ?: o2.createdLocallyAt
            )
        }
    }

    /**
     * Each emitted map is turned into its values collection. The keys are dropped, so ordering
     * comes only from the comparator.
     */
    private fun MutableStateFlow<Map<String, Message>>.values(): Flow<Collection<Message>> {
        return flow {
            collect {
                emit(it.values)
            }
        }
    }

    /**
     * sortedWith is stable, so messages with equal dates keep the map's iteration order. Example:
     * two messages both created at the same time stay in map order.
     */
    private fun Flow<Collection<Message>>.sorted(): Flow<List<Message>> {
        return flow {
            collect {
                emit(it.sortedWith(MessageDateComparator()))
            }
        }
    }
}
