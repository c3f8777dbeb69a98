/*
 * Coroutine effect gated by isLoading, which does nothing when the flag is false. When the flag is
 * set and g() on the grid's scrollState returns 0, it calls onScrollEnd and leaves the flag set.
 * Otherwise it passes a target offset to b() and clears the flag.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import z.b

internal class GridScrollToTopEffect(
    private val gridState: ProductGridState,
    private val onScrollEnd: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val positionState: MutableState<Offset>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isLoading.value) {
            if (gridState.scrollState.g() == 0) {
                onScrollEnd.invoke()
            } else {
                // The target is the stored y minus 1300; for example, a recorded y of 2000 gives
                // 700.
                val targetOffset = positionState.value.y - 1300
                gridState.scrollState.b(targetOffset)
                isLoading.value = false
            }
        }
    }
}
