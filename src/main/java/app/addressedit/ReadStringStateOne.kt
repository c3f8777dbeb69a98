/*
 * Reads the wrapped state's value on every call, so nothing is cached.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Reads string state
 * */
class ReadStringStateOne(private val stringState: MutableState<String>) : () -> String {
    override fun invoke(): String {
        return stringState.value
    }
}
