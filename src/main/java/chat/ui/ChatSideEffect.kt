/*
 * Models two one-off events, a back press and a navigation click, as objects that carry no data.
 */
package chat.ui

sealed class ChatSideEffect {
    object BackPressed : ChatSideEffect()
    object NavigationClicked : ChatSideEffect()
}
