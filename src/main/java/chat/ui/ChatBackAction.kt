/*
 * Wraps the event callback as a no-argument action that emits ChatEvent.Default.
 */
package chat.ui

class ChatBackAction(private val onEvent: (ChatEvent) -> Unit) : () -> Unit {
        override fun invoke() {
            onEvent(ChatEvent.Default)
        }
    }
