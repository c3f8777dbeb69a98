/*
 * Flips the wrapped boolean each time it runs. DescriptionContent attaches it to its header to
 * expand or collapse the body.
 */
package app.campaign.ui

import kotlin.jvm.internal.Lambda

class ToggleStateAction(private val expandedState: androidx.compose.runtime.MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
