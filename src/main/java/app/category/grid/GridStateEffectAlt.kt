/*
 * Passes the current isLoading value once to onLoaded; it does not keep observing.
 */
package app.category.grid

import androidx.compose.runtime.State

private suspend fun GridStateEffectAlt(
    onLoaded: (Boolean) -> Unit,
    isLoading: State<Boolean>
) {
    onLoaded(isLoading.value)
}
