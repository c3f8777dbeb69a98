/*
 * Stores the new text in query first, then forwards the same text to onChange.
 */
package app.order.review

import androidx.compose.runtime.MutableState

internal class TippingQueryChange(
    private val query: MutableState<String>,
    private val onChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        query.value = p1
        onChange(p1)
    }
}
