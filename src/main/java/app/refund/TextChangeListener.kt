/*
 * Stores each new string into textState so composables reading it recompose.
 */
package app.refund

import androidx.compose.runtime.MutableState

class TextChangeListener(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(
        it: String
    ) {
        textState.value = it
    }
}
