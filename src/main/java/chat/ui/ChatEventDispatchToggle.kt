/*
 * Turns a no-argument click into ChatListAction.OnDismiss and passes it to the callback.
 */
package chat.ui

class ChatEventDispatchToggle(
    private val callback: (ChatListAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(ChatListAction.OnDismiss)
    }
}
