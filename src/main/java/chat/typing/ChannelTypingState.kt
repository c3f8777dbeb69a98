/*
 * Tracks who is typing in one channel, keyed by string id, and reports every change through the
 * callback. stopTyping cancels an entry's auto-stop job, removes the entry, then passes the
 * callback both the current id-to-info map and an event listing users oldest-typing first.
 */
package chat.typing

import io.getstream.chat.android.client.models.TypingEvent
import kotlinx.coroutines.CoroutineScope
import model.TypingInfo

internal class ChannelTypingState(
    private val channelId: String,
    private val coroutineScope: CoroutineScope,
    private val onTypingChanged: (Map<String, TypingInfo>, TypingEvent) -> Unit,
) {

    private val typingUsers = mutableMapOf<String, TypingEntry>()

    fun stopTyping(cid: String) {
        // A key with no entry skips the cancel and removal, but the callback below still fires.
        typingUsers[cid]?.autoStopJob?.cancel()
        typingUsers.remove(cid)
        onTypingChanged(buildUserMap(), buildTypingEvent())
    }

    fun buildUserMap(): Map<String, TypingInfo> {
        return typingUsers.mapValues { it.value.typingInfo }
    }

    fun buildTypingEvent(): TypingEvent {
        // Entries are ordered by typing timestamp, so users stamped 5 and 2 come out as the one at
        // 2, then the one at 5.
        val sortedValues = typingUsers.values
            .map { it.typingInfo }
            .sortedWith(TypingTimestampComparator())
        val usersMapValues = sortedValues.map { it.user }
        return TypingEvent(channelId, usersMapValues)
    }

    /** Sorts TypingInfo by the timestamp of its typing event, oldest first. */
    private class TypingTimestampComparator<T : TypingInfo> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(o1.timeStampOfTypingEvent, o2.timeStampOfTypingEvent)
        }
    }
}
