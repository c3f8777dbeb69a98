/*
 * Removes one uploaded image by index and pushes the remaining list into uploadedRefundProofs.
 */
package app.refund

import kotlinx.collections.immutable.toImmutableList
import androidx.compose.runtime.snapshots.SnapshotStateList

class RemoveImageAction(
    private val images: SnapshotStateList<String>,
    private val state: RequestRefundViewModel
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // An empty list is a no-op; an out-of-range index still throws from removeAt.
        if (images.isNotEmpty()) {
            images.removeAt(index)
            // The ui state gets an immutable copy.
            state.updateState(
                state.uiState.value.copy(
                    uploadedRefundProofs = images.toList().toImmutableList()
                )
            )
        }
    }
}
