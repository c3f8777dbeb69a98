/*
 * On each call, launches a coroutine in the given scope that calls onSelected with the captured
 * index.
 */
package app.cart.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickLaunchLambda(
    private val scope: CoroutineScope,
    private val onSelected: (Int) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The click returns at once. If the scope is already cancelled, the block never runs.
        scope.launch {
            onSelected(index)
        }
    }
}
