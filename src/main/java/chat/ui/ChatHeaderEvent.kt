package chat.ui

/** What the user did in the chat screen's header. */
sealed class ChatHeaderEvent {
    object OnDismissClick : ChatHeaderEvent()
}
