/*
 * One-off chat setup outcomes: Success carries member id and token, Error a message.
 */
package app.garlalia

import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel

sealed class ChatTokenEvent {
    class Error(errorMessage: String) : ChatTokenEvent()
    class Success(val data: ChatTokenDataModel) : ChatTokenEvent()
}
