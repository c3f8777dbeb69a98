/*
 * Default action handler that accepts any ChatListAction and does nothing.
 */
package chat.ui

object NoOpItemLambda : Function1<ChatListAction, Unit> {
    override fun invoke(p0: ChatListAction) {}
}
