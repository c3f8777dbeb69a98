/*
 * Returns the wrapped string state's current value, read fresh on every call.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

class ReadStringStateThree(
    private val stringState: MutableState<String>
) : () -> String {
    override fun invoke(): String {
        return stringState.value
    }
}
