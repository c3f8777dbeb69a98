/*
 * Connects the current user to GetStream Chat, using the token and member id cached in the session
 * when available and otherwise fetching them from the repository. All work runs on the injected IO
 * dispatcher, and the display name comes from the session's user flow. If the chat client already
 * holds a user with the same id, it saves the credentials to the session and returns a failure
 * without reconnecting. Otherwise the connect result becomes either a ChatTokenDataModel or a
 * failed Result.
 */
package app.garlalia.token2

import com.fendavel.shop.core.network.model.StreamChatInfo
import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel
import com.fendavel.shop.data.garlalia.network.response.StreamChatTokenResponse
import app.garlalia.token.ChatTokenService
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import driver.chat.api.GarlaLiaRepository
import session.UserSession

class InitGarlaLiaUseCaseImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val garlaLiaRepository: GarlaLiaRepository,
    private val chatClient: ChatClient,
    private val userSession: UserSession,
) : ChatTokenService {

    /**
     * Connects the current user to GetStream Chat and returns the token and chat member id.
     *
     * Tries session cache first (token + memberChatId), otherwise fetches from API.
     * On success returns [ChatTokenDataModel] built from the member id and token used to connect;
     * on failure returns a failed [Result] with the error.
     *
     * @return [Result] containing [ChatTokenDataModel] on success, or an exception on failure.
     */
    override suspend fun requestChatToken(): Result<ChatTokenDataModel> {
        return withContext(ioDispatcher) {
            var userResponse: StreamChatTokenResponse? = null

            val chatStreamInfo: StreamChatInfo? = userSession.streamChatInfo
            // The cache is used only when the info exists and its token is non-empty, so a cached
            // member id with an empty token still triggers a fetch.
            val isRequest = chatStreamInfo == null || chatStreamInfo.getToken().isEmpty()
            val currentUser: User
            val currentToken: String

            if (isRequest) {
                val response = garlaLiaRepository.getStreamChatToken()
                // A repository failure keeps its original exception, and a success with a null
                // value is also reported as a failure.
                if (response.isFailure) {
                    return@withContext Result.failure(
                        response.exceptionOrNull() ?: Exception("Get Stream token failed")
                    )
                }

                userResponse = response.getOrNull() ?: return@withContext Result.failure(
                    Exception("Get Stream token failed")
                )
                // A missing memberChatId or token becomes an empty string, which is passed
                // unchanged to connectUser.
                currentUser = User(
                    id = userResponse.memberChatId ?: "",
                    name = runBlocking {
                        // This blocks the IO thread until the user flow emits once; a null user or
                        // customerInfo gives the name "User".
                        userSession.user.first()?.customerInfo?.getFullName() ?: "User"
                    }
                )
                currentToken = userResponse.token ?: ""
            } else {
                currentUser = User(
                    id = chatStreamInfo.getMemberChatId(),
                    name = runBlocking {
                        userSession.user.first()?.customerInfo?.getFullName() ?: "User"
                    },
                )
                currentToken = chatStreamInfo.getToken()
            }

            // Check if user already connected
            if (chatClient.currentUser() != null) {
                // Only a matching id stops the call here, so a different connected user falls
                // through to connectUser.
                if (chatClient.currentUser()?.id == currentUser.id) {
                    userSession.saveStreamChatInfo(currentToken, currentUser.id)
                    return@withContext Result.failure(Exception("User already connect to Stream"))
                }
            }
            // await suspends until Stream finishes the connect attempt.
            val result = chatClient.connectUser(currentUser, currentToken).await()
            return@withContext if (result.isSuccess()) {
                Result.success(
                    ChatTokenDataModel(
                        memberChatId = currentUser.id,
                        token = currentToken
                    )
                )
            } else {
                // The Stream error message is wrapped in a plain Exception.
                Result.failure(Exception(result.error().message))
            }
        }
    }
}
