/*
 * Writes a fixed target visibility into shared Compose state, notifying its readers, when run.
 */
package spotlight.overlay

import androidx.compose.runtime.MutableState

internal class VisibilityUpdateCoroutine(
    private val visibilityState: MutableState<SpotlightVisibility>,
    private val targetVisibility: SpotlightVisibility
) {
    fun run() {
        visibilityState.value = targetVisibility
    }
}
