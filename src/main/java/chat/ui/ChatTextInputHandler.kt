/*
 * Forwards each new text value as an OnTextValueChanged chat event.
 */
package chat.ui

class ChatTextInputHandler(private val onEvent: (ChatEvent) -> Unit) : (String) -> Unit {
        override fun invoke(value: String) {
            onEvent(ChatEvent.OnTextValueChanged(value))
        }
    }
