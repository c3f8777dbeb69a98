package app.cart.ui3

import androidx.compose.runtime.MutableState

/**
 * VisibilityToggleAction — callback to show a specific item.
 */
class VisibilityToggleAction(private val visibilityState: MutableState<Pair<Boolean, Int>>) {

/**
 * Marks the item visible and records its index; copy assigns a new Pair, so observers see the
 * change.
 */
operator fun invoke(index: Int) {
    visibilityState.value = visibilityState.value.copy(first = true, second = index)
}
}
