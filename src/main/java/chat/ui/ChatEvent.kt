/*
 * A closed set of chat screen events, so a when expression over ChatEvent can be exhaustive
 * without an else branch.
 */
package chat.ui

sealed class ChatEvent {
    object Default : ChatEvent()

    object Back : ChatEvent()

    data class OnSendClick(val first: String, val second: String) : ChatEvent()

    data class OnTextValueChanged(val text: String) : ChatEvent()

    data class SubmitCsat(val param: CustomerSatisfactionParam) : ChatEvent()
}
