package app.cart2

import androidx.compose.runtime.MutableState

/** Reads the cached state as an Int. */
class IntStateReader(private val intState: MutableState<Int>) : () -> Int { override fun invoke(): Int = intState.value }
