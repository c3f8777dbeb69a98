package chat.ui

/** What the user did in the chat web page's header: go back, or open a chat about the page. */
sealed class ChatWebViewEvent {
    object OnBack : ChatWebViewEvent()
    object OnOpen : ChatWebViewEvent()
}
