/*
 * Renders one autocomplete row by index. It looks up the entry in items and passes it, the fixed
 * query and a click callback to AutocompleteItem.
 */
package app.autocomplete

import kotlinx.collections.immutable.ImmutableList
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class AutocompleteItemContent(
    private val items: ImmutableList<AutoCompleteData>,
    private val query: String,
    private val onClick: (String) -> Unit,
) {
    @Composable
    fun Content(index: Int) {
        val item = items[index]
        val keyword = query
        // The ItemClickAction wrapper is kept across recompositions and rebuilt only when a
        // different onClick instance arrives.
        val onClickIfChanged = remember(onClick) { ItemClickAction(onClick) }
        AutocompleteItem(
            index = index,
            data = item,
            query = keyword,
            onAutocompleteClick = onClickIfChanged,
        )
    }
}
