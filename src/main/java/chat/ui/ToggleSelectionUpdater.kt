/*
 * Toggles a string's membership in selectedItems: a present value is removed and an absent one is
 * added at the end.
 */
package chat.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class ToggleSelectionUpdater(
    private val selectedItems: SnapshotStateList<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // remove deletes only the first match, so a value already present twice loses one copy per
        // call.
        if (selectedItems.contains(value)) {
            selectedItems.remove(value)
        } else {
            selectedItems.add(value)
        }
    }
}
