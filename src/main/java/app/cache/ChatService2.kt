package app.cache

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatCsatSubmitRequestModel
import com.fendavel.shop.data.chat.model.ChatCsatSubmitResponse
import com.fendavel.shop.data.chat.model.ChatGetCsatResponse
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import com.fendavel.shop.data.chat.model.FetchChatMessagesModel
import com.fendavel.shop.data.chat.model.InitiateChatRequestModel
import com.fendavel.shop.data.chat.model.InitiateChatResponseModel
import com.qiscus.sdk.chat.core.data.model.QiscusAccount
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import state.ChatState

interface ChatService2 {
    val messagesState: ChatState
    val typingState: ChatState
    val statusFlow: ChatState
    val loadState: ChatState
    val errorState: ChatState
    val connectionState: ChatState
    val chatState: ChatState
    val roomId: Long
    val unreadCount: Int

    fun convertHistory(history: ChatHistoryModel): ChatHistoryModel
    fun isConnected(): Boolean
    fun isLoggedIn(): Boolean
    fun close()
    fun disconnect()
    fun getQiscusAccount(appId: String): Flow<QiscusAccount>

    /**
     * Reads come back as Flows, while sendMessage, sendCommentText and sendComment return the
     * comment directly.
     */
    fun fetchHistory(roomId: Long): Flow<FetchChatMessagesModel>
    fun fetchHistoryPage(page: Int, limit: Int): Flow<List<ChatHistoryModel>>
    fun sendMessage(roomId: Long, body: String, roomStatus: String): ChatCommentModel
    fun sendCommentText(roomId: Long, body: String): ChatCommentModel
    fun sendComment(roomId: Long, body: String, agentInfo: String, roomInfo: String): ChatCommentModel
    /**
     * Resending takes the whole comment model and emits through a Flow, unlike the direct send
     * methods.
     */
    fun resendComment(comment: ChatCommentModel): Flow<ChatCommentModel>
    fun fetchMessagesByIds(roomId: Long, before: String, after: String, messageIds: String): Flow<FetchChatMessagesModel>
    fun markRead(roomId: Long, messageId: Long)
    fun deleteComment(messageId: Long)

    fun initiateRoom(customerInfo: CustomerInfo): Flow<InitiateChatRequestModel>
    /**
     * Failures of these suspend calls are carried in the returned Result rather than as the
     * declared type.
     */
    suspend fun initiateChat(payload: InitiateChatRequestModel): Result<InitiateChatResponseModel>
    suspend fun submitCsat(payload: ChatCsatSubmitRequestModel): Result<ChatCsatSubmitResponse>
    suspend fun getCsat(roomId: Long): Result<ChatGetCsatResponse>

    fun openNotification(application: Application, channelId: String, notificationId: Int, intent: Intent)

    fun updateRoomStatus(roomId: Long, status: Boolean)
    @Throws(IOException::class)
    fun uploadAttachment(uri: Uri, onProgress: (Long) -> Unit): Flow<Uri>
}
