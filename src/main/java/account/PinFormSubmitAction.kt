/*
 * Builds a submit action that reads the current, new and confirm PIN states when invoked, not when
 * built, and passes them to onSubmit in that order.
 */
package account

import androidx.compose.runtime.MutableState

private fun pinFormSubmitAction(
    currentPin: MutableState<String>,
    newPin: MutableState<String>,
    confirmPin: MutableState<String>,
    onSubmit: (String, String, String) -> Unit
): () -> Unit {
    val submitAction: () -> Unit = {
        onSubmit(currentPin.value, newPin.value, confirmPin.value)
    }

    return submitAction
}
