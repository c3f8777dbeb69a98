/*
 * Keys message items by message id and every other list item by its string form.
 */
package app.compose.singletons

import messagelist.ListItem
import app.compose.singletons.MessageItem

object MessageItemKeyFunction : (Int, ListItem) -> Any {
    override fun invoke(p1: Int, p2: ListItem): Any {
        return if (p2 is MessageItem) p2.message.id else p2.toString()
    }
}
