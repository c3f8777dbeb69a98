/*
 * Clears spotlight state for a set of keys when a composition effect ends.
 */
package spotlight

import androidx.compose.runtime.DisposableEffectResult

internal class SpotlightElementDisposer(
    private val keys: Iterable<Any>,
    private val state: SpotlightState
) : DisposableEffectResult {

    override fun dispose() {
        keys.forEach { key ->
            state.elements.remove(key)
            // Removing the element currently spotlighted also turns the spotlight off.
            if (state.currentElement.value?.key == key) {
                state.isOn.value = false
            }
            // Forgets the previous element if it was one of the removed keys.
            if (state.previousElement.value?.key == key) {
                state.previousElement.value = null
            }
        }
    }
}
