/*
 * Captures two strings and emits them as an OnSendClick event when the action is invoked.
 */
package chat.ui

class ChatStringPairAction(
        private val onEvent: (ChatEvent) -> Unit,
        private val first: String,
        private val second: String
    ) : () -> Unit {
        override fun invoke() {
            onEvent(ChatEvent.OnSendClick(first, second))
        }
    }
