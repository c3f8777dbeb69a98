/*
 * Sends ChatSideEffect.BackPressed to onEvent and always returns true.
 */
package chat.ui

class EmitConfirmAndTrue(
    private val onEvent: (ChatSideEffect) -> Unit,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        onEvent(ChatSideEffect.BackPressed)
        return true
    }
}
