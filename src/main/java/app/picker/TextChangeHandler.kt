package app.picker

import androidx.compose.runtime.MutableState

/**
 * A `(String) -> Unit` handler that stores a new text in [valueState]
 * and passes it on to [onValueChange].
 *
 */
class TextChangeHandler(
    private val valueState: MutableState<String>,
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {

    /**
     * The state is written before the callback runs, so any reader of valueState already sees
     * newValue.
     */
    override fun invoke(newValue: String) {
        valueState.value = newValue
        onValueChange(newValue)
    }
}
