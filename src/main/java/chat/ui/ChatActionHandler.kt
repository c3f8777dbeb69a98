/*
 * A no-argument callback that always sends ChatAction.OnClearAction to the handler it was given.
 */
package chat.ui

import kotlin.jvm.internal.Lambda

class ChatActionHandler(private val onAction: (ChatAction) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction.invoke(ChatAction.OnClearAction)
    }
}
