/*
 * Turns a no-argument click into ChatListAction.OnSend and passes it to the callback.
 */
package chat.ui

class ChatEventDispatchClose(
    private val callback: (ChatListAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(ChatListAction.OnSend)
    }
}
