package garlalia.attachment

import androidx.compose.runtime.MutableState

/** Sets the state to true whatever result it is given. */
class SetTrueAction(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * The result is ignored, so even a false result sets the flag.
     */
    override fun invoke(result: Boolean) { state.value = true }
}
