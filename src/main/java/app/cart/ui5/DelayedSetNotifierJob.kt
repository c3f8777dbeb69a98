/*
 * Suspends for two seconds and then reports the current categories to onChange, but only if the
 * set is not empty.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class DelayedSetNotifierJob(
    private val categories: MutableState<Set<CategoryDataUiModel>>,
    private val onChange: (List<CategoryDataUiModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        // The set is read after the delay, so changes made during the two seconds are what get
        // reported.
        if (categories.value.isNotEmpty()) {
            onChange(categories.value.toList())
        }
    }
}
