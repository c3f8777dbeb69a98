package app.cart2

import androidx.compose.runtime.MutableState

/** Sets the cached boolean state to false. */
class BooleanStateReset(private val booleanState: MutableState<Boolean>) : () -> Unit { override fun invoke() { booleanState.value = false } }
