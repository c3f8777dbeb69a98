/*
 * Wraps each new text in ChatAction.OnTextValueChanged and sends it to onEvent; ChatScaffold
 * receives it as the text callback.
 */
package chat.ui

class EmitTextValueChanged(
    private val onEvent: (ChatAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onEvent(ChatAction.OnTextValueChanged(p1))
    }
}
