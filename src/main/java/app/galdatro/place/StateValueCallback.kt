/*
 * Each call passes the State's current value to the callback, read at call time rather than at
 * construction.
 */
package app.galdatro.place

import androidx.compose.runtime.State

class StateValueCallback(
    private val callback: (String) -> Unit,
    private val state: State<String>
) : Function0<Unit> {
    override fun invoke() {
        callback(
            state.value
        )
    }
}
