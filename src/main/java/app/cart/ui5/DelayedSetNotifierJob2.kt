/*
 * After a 2000 ms delay, passes a List copy of the category set to onChange, skipping the call
 * when the set is empty.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class DelayedSetNotifierJob2(
    private val categories: MutableState<Set<CategoryDataUiModel>>,
    private val onChange: (List<CategoryDataUiModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        // An empty set after the wait means onChange is never called for this run.
        if (categories.value.isNotEmpty()) {
            onChange(categories.value.toList())
        }
    }
}
