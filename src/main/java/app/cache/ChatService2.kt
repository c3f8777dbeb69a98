/*
 * Declares the client side of customer chat. SharedFlow properties push survey payloads, history
 * entries, new comments and Long-valued room, sync, read-receipt and deletion events to
 * collectors. The methods cover login, history paging, sending, resending and deleting comments,
 * starting a room, and survey submission. The API mixes three call styles: RxJava Observables for
 * reads, resends and uploads; suspend functions returning Result for chat initiation and surveys;
 * and plain return values for the direct send methods. Most room-scoped calls take the room id as
 * a Long.
 */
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
import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel
import java.io.IOException
import kotlinx.coroutines.flow.SharedFlow
import rx.Observable

interface ChatService2 {
    /**
     * Collectors of a SharedFlow receive only emissions made while they are subscribed, apart from
     * any replay the implementation configures.
     */
    val csatEventFlow: SharedFlow<ChatCsatPayloadDataModel>
    val syncStateFlow: SharedFlow<Long>
    val roomStateFlow: SharedFlow<Long>
    val historyFlow: SharedFlow<ChatHistoryModel>
    val readReceiptFlow: SharedFlow<Long>
    val deletedRoomFlow: SharedFlow<Long>
    val newMessageFlow: SharedFlow<ChatCommentModel>
    val unreadCount: Int
    val isConnected: Boolean
    val isLoggedIn: Boolean

    fun getRoomId(): Long
    /** Whether the home's chat button goes straight to the customer's chat room. */
    fun isRedirectedToChatPage(): Boolean
    /** The status of the customer's chat room: 0 (waiting) and 1 (served) are open, 2 is resolved. */
    fun getChatStatus(): Int
    fun isAllRoomResolved(): Boolean
    fun convertHistory(chatRoom: ChatHistoryModel): ChatHistoryModel
    fun close()
    fun disconnect()
    /**
     * Exchanges an identity token for an account object, delivered asynchronously through an
     * Observable.
     */
    fun getQiscusAccount(identityToken: String): Observable<QiscusAccount>

    /**
     * Reads come back as Observables, while sendMessage, sendCommentText and sendComment return the
     * comment directly.
     */
    fun refreshMessages(roomId: Long): Observable<FetchChatMessagesModel>
    /**
     * History is paged by page number and page size.
     */
    fun fetchHistoryPage(page: Int, limit: Int): Observable<List<ChatHistoryModel>>
    fun sendMessage(roomId: Long, fileUrl: String, caption: String): ChatCommentModel
    fun sendCommentText(roomId: Long, message: String): ChatCommentModel
    /**
     * The invoice, image URL and product total are all passed as Strings, so the caller formats
     * any numeric total first.
     */
    fun sendComment(roomId: Long, invoice: String, productImageUrl: String, totalProduct: String): ChatCommentModel
    /**
     * Resending takes the whole comment model and emits through an Observable, unlike the direct
     * send methods.
     */
    fun resendComment(comment: ChatCommentModel): Observable<ChatCommentModel>
    /**
     * Takes the same invoice and product fields as sendComment.
     */
    fun fetchMessages(roomId: Long, invoice: String, productImageUrl: String, totalProduct: String): Observable<FetchChatMessagesModel>
    fun markRead(roomId: Long, commentId: Long)
    fun deleteComment(roomId: Long)

    fun initiateRoom(customerInfo: CustomerInfo): Observable<InitiateChatRequestModel>
    /**
     * The outcome is wrapped in Result, so callers unwrap success or failure instead of
     * subscribing.
     */
    suspend fun initiateChat(request: InitiateChatRequestModel): Result<InitiateChatResponseModel>
    suspend fun submitCsat(csat: ChatCsatSubmitRequestModel): Result<ChatCsatSubmitResponse>
    suspend fun fetchCsat(roomId: Long): Result<ChatGetCsatResponse>

    /**
     * The intent may be null, so implementations must handle a call with no Intent.
     */
    fun openNotification(application: Application, chatAppId: String, chatType: Int, intent: Intent?)

    fun setRoomActive(isActive: Boolean)
    fun notifyRoomDeleted(roomId: Long)
    fun updateRoomStatus(roomId: Long, isTyping: Boolean)
    /**
     * The call itself may throw IOException, separately from errors emitted by the returned
     * Observable; progress receives Long values while the upload runs.
     */
    @Throws(IOException::class)
    fun uploadFile(uri: Uri, progress: (Long) -> Unit): Observable<Uri>
}
