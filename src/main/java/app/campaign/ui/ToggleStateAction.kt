package app.campaign.ui

import kotlin.jvm.internal.Lambda

class ToggleStateAction(private val expandedState: u0.p1_2<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Reads, then writes the inverse, so two calls restore the start value.
        expandedState.value = !expandedState.value
    }
}
