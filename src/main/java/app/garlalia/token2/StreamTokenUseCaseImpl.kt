/*
 * Obtains chat credentials and connects the current user to the Stream chat client with them.
 * fetchChatToken reuses the member id and token stored in the user session when that token is
 * non-empty. Otherwise it awaits the ongoing-order lookup, requires at least one qualifying order,
 * and requests a new token from the repository. Either path builds a User named from the session's
 * customer info, fails if the client is already connected under that id, and on a successful
 * connect returns the member id and token. setToken connects the stored member with a token passed
 * in by the caller.
 */
package app.garlalia.token2

import app.garlalia.token.ChatTokenFetcher
import session.UserSession
import com.fendavel.shop.core.network.model.StreamChatInfo
import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel
import com.fendavel.shop.data.orderdata.model.OrderStatus
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import driver.chat.api.GarlaLiaRepository
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class StreamTokenUseCaseImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val garlaLiaRepository: GarlaLiaRepository,
    private val orderDataRepository: OrderDataRepository,
    private val userSession: UserSession,
    private val chatClient: ChatClient,
) : ChatTokenFetcher {
    /**
     * Each early exit maps to Result.failure: a failed or null order lookup, an empty order list,
     * no qualifying order, a failed or null token request, an already-connected member, and a
     * failed connect.
     */
    override suspend fun fetchChatToken(): Result<ChatTokenDataModel> =
        withContext(ioDispatcher) {
            // Both values are assigned exactly once in each branch, and the connect step after the
            // if/else uses them.
            val users: User
            val token: String

            val existingStreamChatInfo: StreamChatInfo? = userSession.streamChatInfo()
            // The lookup starts at once on the IO dispatcher, but its result is awaited only in
            // the branch with no usable stored token.
            val getOngoingOrderDeferred = async { orderDataRepository.getOngoingOrder() }

            // A stored entry with an empty token falls through to the order check, just as if
            // nothing were stored.
            if (existingStreamChatInfo != null && existingStreamChatInfo.getToken().isNotEmpty()){
                // The display name falls back to "User" when the session user, its customer info
                // or its full name is null.
                users = User(
                    id = existingStreamChatInfo.getMemberChatId(),
                    name = runBlocking { userSession.getUser().first()?.customerInfo?.getFullName() }?:"User"
                )
                token = existingStreamChatInfo.getToken()
            }else{
                val getOngoingOrder = getOngoingOrderDeferred.await()
                // A failed lookup returns its own exception when it has one, and a generic
                // exception when it does not.
                if (getOngoingOrder.isFailure){
                    return@withContext Result.failure(
                        getOngoingOrder.exceptionOrNull()?: Exception("Get ongoing order failed")
                    )
                }

                val ongoingOrderDataModel = getOngoingOrder.getOrNull()

                // A successful lookup that carries null gets the same failure message as an empty
                // order list.
                if (ongoingOrderDataModel == null){
                    return@withContext Result.failure(
                        Exception("Get ongoing order empty")
                    )
                }

                val ongoingOrder = ongoingOrderDataModel.ongoingOrders.orEmpty()

                if (ongoingOrder.isEmpty()){
                    return@withContext Result.failure(Exception("Get ongoing order empty"))
                }

                // Only orders that are on their way and not handled by a third party qualify
                val hasEligibleOrder = ongoingOrder.any { order ->
                    (order.orderStatus == OrderStatus.ON_DELIVERY.status
                            || order.orderStatus == OrderStatus.ARRIVED.status
                            || order.orderStatus == OrderStatus.READY_FOR_DELIVERY.status)

                            && order.is3pl == false
                }

                if (!hasEligibleOrder){
                    return@withContext Result.failure(Exception("Not Eligible to Get Stream Token"))
                }

                // A failed request returns its exception unchanged. A successful but null result
                // becomes a separate failure. Both cases leave withContext before any connect is
                // attempted.
                val getStreamChatToken = garlaLiaRepository.getStreamChatToken()
                    .getOrElse { e ->
                        return@withContext Result.failure(e)
                    }?: return@withContext Result.failure(Exception("Get Stream token failed"))

                // A null member id or null token becomes an empty string here, and the connect
                // step receives that value as it is.
                users  = User(
                    id = getStreamChatToken.memberChatId.orEmpty(),
                    name = runBlocking { userSession.getUser().first()?.customerInfo?.getFullName() }?:"User"
                )

                token = getStreamChatToken.token.orEmpty()
            }


            val currentUser = chatClient.currentUser()
            val userId = users.id

            // Only ids are compared. A different user who is already connected does not stop the
            // connectUser call below.
            if (currentUser != null && currentUser.id == userId){
                return@withContext Result.failure(Exception("User already connect to Stream"))
            }

            // Suspends until the client reports the outcome of the connection.
            val connectUserResponse = chatClient.connectUser(users, token).await()

            if (connectUserResponse.isSuccess()){
                val chatUserResponse = ChatTokenDataModel(
                    memberChatId = userId,
                    token = token
                )
                return@withContext Result.success(chatUserResponse)
            }

            // The failure keeps only the message text of the connect error.
            return@withContext Result.failure(Exception(connectUserResponse.error().message))

        }


    override suspend fun setToken(originalToken: String) {
        // Connects the stored chat member with the given token unless that member is connected.
        val memberChatId = userSession.streamChatInfo()?.getMemberChatId() ?: return
        if (chatClient.currentUser()?.id == memberChatId) return
        // The awaited connect result is not inspected. The User carries only the id, without the
        // name that fetchChatToken sets.
        chatClient.connectUser(User(id = memberChatId), originalToken).await()
    }
}
