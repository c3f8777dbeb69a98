/*
 * Adds or removes one item in a comma-separated selection string and stores the result under the
 * form field's key. If containsItem reports items[index] present in text, that item is removed;
 * otherwise it is appended.
 */
package app.cart.atcsheet

import app.ui.model.FormField
import app.util3.containsItem
import kotlinx.collections.immutable.ImmutableList
import e1.w_2

class ToggleItemAction(
    val text: String,
    val items: ImmutableList<String>,
    val index: Int,
    val storage: w_2<String, String>,
    val keyHolder: FormField
) : () -> Unit {

    override fun invoke() {
        if (containsItem(text, items[index])) {
            val currentItem = items[index]
            val values = text.split(", ")
            // remove drops only the first equal entry, and joinToString's default ", " separator
            // matches the split; e.g. "A, B" minus "B" gives "A".
            val updatedItems = values.toMutableList().apply { remove(currentItem) }
            storage[keyHolder.key] = updatedItems.joinToString { it }
        } else {
            // Empty text takes the bare item so no leading separator appears; e.g. "A" plus "B"
            // gives "A, B".
            storage[keyHolder.key] = if (text.isEmpty()) {
                items[index]
            } else {
                "$text, ${items[index]}"
            }
        }
    }
}
