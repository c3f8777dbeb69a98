/*
 * Action that empties the string held in the given Compose state.
 */
package app.login2

import androidx.compose.runtime.MutableState

class ClearInputAction(
    private val state: MutableState<String>
) : () -> Unit {

    override fun invoke() { state.value = "" }

}
