/*
 * Gives back whatever text the wrapped state holds at the moment of each call.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Reads string state
 * */
class ReadStringStateFour(private val stringState: MutableState<String>) : () -> String {
    override fun invoke(): String {
        return stringState.value
    }
}
