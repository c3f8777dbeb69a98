/*
 * Waits two seconds, then forwards the category set's current contents as a List to onChange if
 * any are present.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class DelayedSetNotifierJob3(
    private val categories: MutableState<Set<CategoryDataUiModel>>,
    private val onChange: (List<CategoryDataUiModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        if (categories.value.isNotEmpty()) {
            // toList takes a snapshot, so later edits to the state do not alter what onChange
            // received.
            onChange(categories.value.toList())
        }
    }
}
