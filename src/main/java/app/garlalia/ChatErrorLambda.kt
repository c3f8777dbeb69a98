/*
 * Turns a chat error into a ChatTokenEvent.Error on the view model's channel, prefixing its
 * message.
 */
package app.garlalia

import chat.errors.ChatErrorInfo

class ChatErrorLambda(private val viewModel: GarlaLiaViewModel) : (ChatErrorInfo) -> Unit {

    override fun invoke(info: ChatErrorInfo) {
        this.viewModel.eventChannel.trySend(ChatTokenEvent.Error("Getstream add chat error: " + info.message))
    }
}
