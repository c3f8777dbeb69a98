package spotlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * State of a [Spotlight]: the laid-out elements by key, the highlighted one, the one fading out,
 * and whether the overlay is shown.
 */
class SpotlightState {

    internal val elements: MutableMap<Any, SpotlightElement> = mutableStateMapOf()

    internal val currentElement: MutableState<SpotlightElement?> = mutableStateOf(null)

    internal val previousElement: MutableState<SpotlightElement?> = mutableStateOf(null)

    val isOn: MutableState<Boolean> = mutableStateOf(false)

    /** The key asked for; an element laid out later under it is highlighted then. */
    var key: Any? = null

    var spotlightOn: Boolean
        get() = isOn.value
        set(value) {
            isOn.value = value
        }

    /** Highlights the element registered under [key], the current one moving to previous. */
    suspend fun spotlight(key: Any) {
        this.key = key
        previousElement.value = currentElement.value
        currentElement.value = elements[key]
        isOn.value = currentElement.value != null
    }

    /** Hides the overlay; the elements are cleared once it has faded out. */
    suspend fun turnOff() {
        key = null
        isOn.value = false
    }
}

@Composable
fun spotlightState(): SpotlightState = remember { SpotlightState() }
