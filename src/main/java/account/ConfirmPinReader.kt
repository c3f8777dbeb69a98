/*
 * Returns a getter lambda that reads the given string state's current value on every call.
 */
package account

import androidx.compose.runtime.MutableState

private fun confirmPinReader(delegate: MutableState<String>): () -> String = {
    delegate.value
}
