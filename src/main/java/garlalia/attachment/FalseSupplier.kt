package garlalia.attachment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Supplies a new state holder that starts out as false. */
object FalseSupplier : () -> MutableState<Boolean> {
    /**
     * The holder starts false and only later writes make it true.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
