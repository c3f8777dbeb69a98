/*
 * Models chat history loading as sealed states that each carry the loaded rooms and the page
 * reached, so a screen can draw the list whatever the status.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatHistoryModel

sealed class ChatHistoryState(open val list: List<ChatHistoryModel>, open val currentPage: Int) {

    data class Success(
        override val list: List<ChatHistoryModel>,
        override val currentPage: Int
    ) : ChatHistoryState(list, currentPage)

    /**
     * Failed keeps the prior list and page beside the error, so a failed load need not blank the
     * screen.
     */
    data class Failed(
        override val list: List<ChatHistoryModel>,
        override val currentPage: Int,
        val exception: Throwable
    ) : ChatHistoryState(list, currentPage)

    /**
     * Loading and None default to an empty list and page 0.
     */
    data class Loading(
        override val list: List<ChatHistoryModel> = emptyList(),
        override val currentPage: Int = 0
    ) : ChatHistoryState(list, currentPage)

    data class None(
        override val list: List<ChatHistoryModel> = emptyList(),
        override val currentPage: Int = 0
    ) : ChatHistoryState(list, currentPage)
}
