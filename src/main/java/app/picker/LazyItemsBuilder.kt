/*
 * Puts one fixed leading item at the top, then one row per button, with positional keys and the
 * same null content type for every row.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.buttons.StandardButton
import kotlinx.collections.immutable.ImmutableList

fun LazyListScope.LazyItemsBuilder(
    items: ImmutableList<StandardButton>, onItemSelected: (StandardButton) -> Unit
) {
    item(content = ButtonOptionPreview.instance)
    items(
        count = items.size,
        key = null,
        contentType = ItemIndexMapper(NullItemMapper.NullItemMapperInstance, items)
    ) { index -> ItemRowRenderer(items, index, onItemSelected, items) }
}
