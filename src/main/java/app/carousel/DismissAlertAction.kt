/*
 * Removes the alert at a fixed index from the observable list, then reports that alert and whether
 * the list is now empty.
 */
package app.carousel

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class DismissAlertAction(
    private val items: SnapshotStateList<AstroAlertModel>,
    private val index: Int,
    private val onRemoved: (AstroAlertModel, Boolean) -> Unit,
) : (AstroAlertModel) -> Unit {
    override fun invoke(astroAlertModel: AstroAlertModel) {
        items.removeAt(index)
        onRemoved(
            astroAlertModel,
            items.isEmpty()
        )
    }
}
