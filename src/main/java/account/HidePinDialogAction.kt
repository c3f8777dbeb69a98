/*
 * Returns a lambda that sets the given boolean state to false each time it is called.
 */
package account

import androidx.compose.runtime.MutableState

private fun hidePinDialogAction(delegate: MutableState<Boolean>): () -> Unit = {
    delegate.value = false
}
