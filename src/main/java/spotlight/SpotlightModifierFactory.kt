/*
 * Builds a modifier that records the composable's root position and size in the shared state under
 * each listed key. It removes those entries again when the modifier leaves composition. Layout
 * callbacks write the elements. The disposer made in the composed block clears them and switches
 * the spotlight off if the current element goes.
 */
package spotlight

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize

/**
 * Factory for creating a modifier that registers the composable
 * as a spotlight element in the [SpotlightState].
 */
internal class SpotlightModifierFactory(
    private val state: SpotlightState
) : SpotlightScope {

    override fun createModifier(
        shape: SpotlightShape,
        padding: PaddingValues,
        onClick: ((Any) -> Unit)?
    ): Modifier {
        // Every modifier from this factory registers under this one key, so a later one overwrites
        // an earlier entry.
        val keys = listOf("Tab")
        val modifier = Modifier
            .onGloballyPositioned {
                // Runs after each placement change, so the stored layout tracks the latest
                // position.
                keys.forEach { key ->
                    val element = SpotlightElement(
                        key = key,
                        shape = shape,
                        padding = padding,
                        layout = SpotlightElement.Layout(
                            offset = it.positionInRoot(),
                            size = it.size.toSize()
                        ),
                        onClick = onClick
                    )
                    state.elements[element.key] = element
                    // Only the awaited key is selected, and only while spotlightOn is false. Until
                    // that flag is cleared, later layouts update the map but not the current
                    // element.
                    if (!state.spotlightOn && state.key == element.key) {
                        state.currentElement.value = element
                        state.spotlightOn = true
                    }
                }
            }
            .composed {
                // The Unit key creates one disposer per composition, and it runs when the modifier
                // leaves.
                DisposableEffect(Unit) {
                    SpotlightElementDisposer(keys, state)
                }
                this
            }
        Modifier.then(modifier)
        return modifier
    }
}
