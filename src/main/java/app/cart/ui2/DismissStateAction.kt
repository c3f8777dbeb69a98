/*
 * Returns an action that clears the given flag by setting it to false.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState

fun DismissStateAction(state: MutableState<Boolean>) = {
    state.value = false
}
