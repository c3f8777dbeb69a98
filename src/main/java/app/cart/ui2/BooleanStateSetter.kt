/*
 * Returns a callback that writes the given boolean into the state.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState

fun BooleanStateSetter(state: MutableState<Boolean>) = { isActive: Boolean ->
    state.value = isActive
}
