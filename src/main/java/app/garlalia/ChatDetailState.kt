/*
 * Chat detail load states: Idle, Loaded with the room's details, or Error.
 */
package app.garlalia

import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel

sealed class ChatDetailState {
    object Idle : ChatDetailState()
    class Error(message: String?) : ChatDetailState()
    class Loaded(val data: ChatDetailDataModel) : ChatDetailState()
}
