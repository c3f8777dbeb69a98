/*
 * Declares a chat state store. Callers push typing events per channel id, the unread channel
 * count, channel and user mutes, the muted count and the loading flag. They read back channel
 * state, the total unread count and both mute lists.
 */
package app.chat.state

import b40.b_2
import io.getstream.chat.android.client.models.ChannelMute
import io.getstream.chat.android.client.models.Mute
import io.getstream.chat.android.client.models.TypingEvent
import mb0.q1_2

interface ChatStateSource {
    fun updateTyping(cid: String, typingEvent: TypingEvent)
    fun getChannelState(): b_2
    fun getTotalUnreadCount(): q1_2<Int>
    fun setUnreadChannelCount(count: Int)
    fun getChannelMutes(): q1_2<List<ChannelMute>>
    fun setChannelMutes(channelMutes: List<ChannelMute>)
    fun getMutes(): q1_2<List<Mute>>
    fun setMutes(list: List<Mute>)
    fun setMutedCount(count: Int)
    fun setLoading(loading: Boolean)
}
