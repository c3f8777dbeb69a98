/*
 * Adapts a header-event callback into a no-argument action that emits OnDismissClick.
 */
package chat.ui

class ChatDismissAction(private val onDismiss: (ChatHeaderEvent) -> Unit) : () -> Unit {
        override fun invoke() {
            onDismiss(ChatHeaderEvent.OnDismissClick)
        }
    }
