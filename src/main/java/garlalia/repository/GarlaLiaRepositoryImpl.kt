/*
 * Fetches chat details and a stream chat token through GarlaLiaService and returns each outcome as
 * a Result instead of throwing. Chat detail lookups, by channel id or by order id, pass the
 * response's data field through ChatDetailDataMapper, while the token call returns the response
 * object itself.
 */
package garlalia.repository

import com.fendavel.shop.data.garlalia.mapper.ChatDetailDataMapper
import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel
import com.fendavel.shop.data.garlalia.network.response.StreamChatTokenResponse
import com.fendavel.shop.data.garlalia.network.service.GarlaLiaService
import driver.chat.api.GarlaLiaRepository

class GarlaLiaRepositoryImpl internal constructor(
    private val garlaLiaService: GarlaLiaService,
    private val chatDetailDataMapper: ChatDetailDataMapper
) : GarlaLiaRepository {

    /**
     * Any exception from the service call or from the mapper is caught and returned as
     * Result.failure, so callers must check the Result rather than wrap the call in try/catch.
     */
    override suspend fun getChatDetailByKey(channelId: String): Result<ChatDetailDataModel> {
        return try {
            val chatDetail = garlaLiaService.getDetailsOfChatByChannelId(
                channelId = channelId
            ).data
            Result.success(chatDetailDataMapper.toDataModel(chatDetail))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun getStreamChatToken(): Result<StreamChatTokenResponse> {
        return try {
            val streamChatTokenResult = garlaLiaService.getChatToken().data
            // Fall back to an empty token response when the server sends no data
            Result.success(
                streamChatTokenResult ?: StreamChatTokenResponse()
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Same flow as getChatDetailByKey, except that the id is sent to the service as an order id
     * rather than a channel id.
     */
    override suspend fun getChatDetailById(id: Long): Result<ChatDetailDataModel> {
        return try {
            val chatDetail = garlaLiaService.getDetailsOfChatByOrderId(
                orderId = id
            ).data
            Result.success(chatDetailDataMapper.toDataModel(chatDetail))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
