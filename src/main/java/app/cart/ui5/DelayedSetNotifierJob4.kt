/*
 * Sleeps 2000 ms in the calling coroutine, then calls onChange with the categories as a List when
 * the set holds at least one item.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class DelayedSetNotifierJob4(
    private val categories: MutableState<Set<CategoryDataUiModel>>,
    private val onChange: (List<CategoryDataUiModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during this delay means onChange is not called.
        delay(2000L)
        if (categories.value.isNotEmpty()) {
            onChange(categories.value.toList())
        }
    }
}
