package chat.ui

/**
 * Being sealed lets a `when` over events be exhaustive without an else branch.
 */
sealed class ChatEvent {
    object ChatEventDefault : ChatEvent()
}
