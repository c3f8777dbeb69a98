/*
 * Forwards a click to onEvent as ChatSideEffect.NavigationClicked and keeps no state of its own.
 */
package chat.ui

class EmitNavigationClicked(
    private val onEvent: (ChatSideEffect) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(ChatSideEffect.NavigationClicked)
    }
}
