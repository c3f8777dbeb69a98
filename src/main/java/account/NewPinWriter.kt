/*
 * Returns a setter lambda that writes its argument into the given string state, replacing the
 * previous value.
 */
package account

import androidx.compose.runtime.MutableState

private fun newPinWriter(delegate: MutableState<String>): (String) -> Unit = {
    delegate.value = it
}
