/*
 * Connects the user to chat, then loads the room's details into the view model state. Credentials
 * come from the session when a non-empty token is stored, and otherwise from the repository. A
 * failed token request is reported as an event but does not stop the detail load, which runs in
 * both cases.
 */
package app.garlalia

import com.fendavel.shop.core.network.model.StreamChatInfo
import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel
import com.fendavel.shop.data.garlalia.network.response.StreamChatTokenResponse

suspend fun GarlaLiaViewModel.initChat(roomId: String) {
    // A stored token is reused; otherwise a new one is requested
    if (this.userSession.getChatInfo() != null && this.userSession.getChatInfo()!!.getToken().length > 0) {
        connectChatUser(this.userSession.getChatInfo())
    } else {
        this.garlaLiaRepository.getStreamChatToken().fold(
            onSuccess = { data: StreamChatTokenResponse ->
                connectChatUser(
                    StreamChatInfo(
                        data.memberChatId ?: "",
                        data.token ?: ""
                    )
                )
            },
            onFailure = { e ->
                eventChannel.trySend(
                    ChatTokenEvent.Error(
                        "getToken error: " + e.message
                    )
                )
            }
        )
    }
    // Runs after either branch; a null error message becomes an empty string in Error.
    this.garlaLiaRepository.getChatDetailByKey(roomId).fold(
        onSuccess = { data: ChatDetailDataModel ->
            this.state.value = ChatDetailState.Loaded(data)
        },
        onFailure = { e ->
            this.state.value = ChatDetailState.Error(e.message ?: "")
        }
    )
}
