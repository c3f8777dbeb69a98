/*
 * Returns a lambda that sets the given boolean state to true each time it is called.
 */
package account

import androidx.compose.runtime.MutableState

private fun showPinDialogAction(delegate: MutableState<Boolean>): () -> Unit = {
    delegate.value = true
}
