/*
 * Turns a no-argument click into ChatListAction.OnAddAttachment and passes it to the callback.
 */
package chat.ui

class ChatEventDispatchOpen(
    private val callback: (ChatListAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(ChatListAction.OnAddAttachment)
    }
}
