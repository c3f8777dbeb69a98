/*
 * Calls b() on focusManager when it is non-null, then launches chatState.d() in coroutineScope
 * without waiting for it to finish.
 */
package chat.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.material.g5

class ChatSubmitAction(
    private val focusManager: b2.y2_2?,
    private val coroutineScope: CoroutineScope,
    private val chatState: g5
) : () -> Unit {
    override fun invoke() {
        focusManager?.b()
        coroutineScope.launch {
            chatState.d()
        }
    }
}
