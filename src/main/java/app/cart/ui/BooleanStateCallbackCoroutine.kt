package app.cart.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the current value of [state] to [onResult].
 */
internal class BooleanStateCallbackCoroutine(
    private val onResult: (Boolean) -> Unit, private val state: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads state.value when the coroutine runs, not when this object is built.
        onResult(state.value)
    }
}
