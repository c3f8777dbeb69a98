package app.cart.ui

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import kotlin.jvm.internal.Ref

class HasSuggestionsVisible(
    // Shared reference, read on every call so later reassignments are seen.
    private val suggestions: Ref.ObjectRef<List<AutoCompleteData>>,
    private val expandedState: MutableState<Boolean>
) : () -> Boolean {
    /**
     * True only with at least one suggestion while the dropdown is not expanded.
     */
    override fun invoke(): Boolean = suggestions.element.isNotEmpty() && !expandedState.value
}
