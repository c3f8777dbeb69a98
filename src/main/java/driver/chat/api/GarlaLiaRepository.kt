/*
 * Declares suspend calls that fetch chat details by order key or conversation id, or fetch a
 * stream chat token, each wrapped in Result.
 */
package driver.chat.api

import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel
import com.fendavel.shop.data.garlalia.network.response.StreamChatTokenResponse

interface GarlaLiaRepository {
    suspend fun getChatDetailByKey(orderKey: String): Result<ChatDetailDataModel>
    suspend fun getStreamChatToken(): Result<StreamChatTokenResponse>
    suspend fun getChatDetailById(conversationId: Long): Result<ChatDetailDataModel>
}
