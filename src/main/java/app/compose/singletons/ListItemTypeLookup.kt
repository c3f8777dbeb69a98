package app.compose.singletons

import messagelist.ListItem

/**
 * Any index outside the list throws before null is returned.
 */
class ListItemTypeLookup(
    private val items: List<ListItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares the same (null) content type; only the index access is performed.
        items[index]
        return null
    }
}
