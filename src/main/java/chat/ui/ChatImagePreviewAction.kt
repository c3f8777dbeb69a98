package chat.ui

/** What the user did on the chat image preview. */
sealed class ChatImagePreviewAction {
    object OnDismiss : ChatImagePreviewAction()
}
