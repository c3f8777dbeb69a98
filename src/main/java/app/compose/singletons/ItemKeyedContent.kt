/*
 * Turns a two-argument key function into an index-only key lookup over a fixed item list.
 */
package app.compose.singletons

import messagelist.ListItem

class ItemKeyedContent(
    private val keyFunction: (Int, ListItem) -> Any,
    private val items: List<ListItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keyFunction(index, items[index])
    }
}
