/*
 * Reads textState.value on each call, so callers get the current text rather than the value held
 * at construction.
 */
package chat.ui

import androidx.compose.runtime.MutableState

class TextValueProvider(
    private val textState: MutableState<String>
) : () -> String {
    override fun invoke(): String = textState.value
}
