package app.cart.ui5

import androidx.compose.runtime.MutableState

/** Sets a remembered Boolean state (the setter of a `var x by remember { mutableStateOf(..) }`). */
internal fun MutableState<Boolean>.setBooleanValue(value: Boolean) {
    this.value = value
}

@JvmName("setBooleanStateValue")
internal fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) = state.setBooleanValue(value)
