/*
 * Turns a click into ChatAction.OnScrollToEndAction sent to onEvent; ChatMessageContent uses it as
 * the full layout's close callback.
 */
package chat.ui

class EmitScrollToEnd(
    private val onEvent: (ChatAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(ChatAction.OnScrollToEndAction)
    }
}
