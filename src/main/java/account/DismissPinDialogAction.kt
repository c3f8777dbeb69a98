/*
 * Builds a dismiss action that first sets the boolean state to false and then calls onDismiss,
 * always in that order.
 */
package account

import androidx.compose.runtime.MutableState

private fun dismissPinDialogAction(
    delegate: MutableState<Boolean>,
    onDismiss: () -> Unit
): () -> Unit {
    val dismissAction: () -> Unit = {
        delegate.value = false
        onDismiss()
    }

    return dismissAction
}
