/*
 * Supplies the LazyColumn content as a function on LazyListScope. It adds one row per item, each
 * drawn by a single shared AutocompleteItemContent, then one footer item.
 */
package app.autocomplete

import kotlinx.collections.immutable.ImmutableList
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import androidx.compose.foundation.lazy.LazyListScope

internal class AutocompleteListBuilder(
    private val items: ImmutableList<AutoCompleteData>,
    private val query: String,
    private val onClick: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // items
        val itemContent = AutocompleteItemContent(
            items = items,
            query = query,
            onClick = onClick,
        )
        // Rows have no keys, so they are tracked by position, and ItemAccessor gives every row a
        // null content type.
        scope.items(
            count = items.size,
            key = null,
            contentType = ItemAccessor(items),
        ) { index ->
            itemContent.Content(index)
        }

        // divider at end of list
        val footer = AutocompleteSectionHeader(items)
        scope.item(key = null, contentType = null) { footer.Content() }
    }
}
