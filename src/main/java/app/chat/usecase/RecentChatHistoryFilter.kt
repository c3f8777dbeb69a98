/*
 * Keeps chat history entries dated after the start of the current year, in the device's default
 * time zone, whose last message has a non-empty uniqueId.
 */
package app.chat.usecase

import com.fendavel.shop.data.chat.model.ChatHistoryModel
import java.util.Calendar
import java.util.Date

object RecentChatHistoryFilter : (List<ChatHistoryModel>) -> List<ChatHistoryModel> {
    override fun invoke(input: List<ChatHistoryModel>): List<ChatHistoryModel> {
        val c = Calendar.getInstance()
        c.time = Date()
        // Month 0 is January in Calendar. after() is strict, so an entry at exactly the cutoff
        // instant is dropped.
        c.set(c.get(Calendar.YEAR), 0, 1, 0, 0, 0)
        val startOfYear = c.time
        return input.filter { entry ->
            entry.time.after(startOfYear) && entry.lastMessage.uniqueId.isNotEmpty()
        }
    }
}
