package app.garlalia

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import com.fendavel.shop.core.network.model.StreamChatInfo
import driver.chat.api.GarlaLiaRepository
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.User
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import session.UserSession

/**
 * The driver chat of an order: connects the customer to the chat with the session's chat token
 * (or a new one) and loads the chat's detail (initChat).
 */
class GarlaLiaViewModel(
    val chatClient: ChatClient,
    val garlaLiaRepository: GarlaLiaRepository,
    val userSession: UserSession,
    val appPreference: AppPreferences,
) : ViewModel() {
    /** How connecting went: a token to keep, or an error. */
    val eventChannel = Channel<ChatTokenEvent>(Channel.BUFFERED)

    val state = MutableStateFlow<ChatDetailState>(ChatDetailState.Idle)

    /** Connects the chat member of [chatInfo] under the customer's name; a failure is reported as an error event. */
    suspend fun connectChatUser(chatInfo: StreamChatInfo?) {
        if (chatInfo == null) return
        val user = User(id = chatInfo.getMemberChatId(), name = fetchCustomerName() ?: "User")
        val result = chatClient.connectUser(user, chatInfo.getToken()).await()
        // Once connected, the device is registered for the chat's pushes and the token is kept.
        if (result.isError()) ChatErrorLambda(this)(result.error()) else RegisterDeviceLambda(this, chatInfo)(result.data())
    }
}
