/*
 * Reads the current value of isLoading once and passes it to onLoaded.
 */
package app.category.grid

import androidx.compose.runtime.State

private suspend fun GridStateEffect(
    onLoaded: (Boolean) -> Unit,
    isLoading: State<Boolean>
) {
    onLoaded(isLoading.value)
}
