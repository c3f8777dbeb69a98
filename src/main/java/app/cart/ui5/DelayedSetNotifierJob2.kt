package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import u0.p1_2

class DelayedSetNotifierJob2(
    private val categories: p1_2<Set<CategoryDataUiModel>>,
    private val onChange: (List<CategoryDataUiModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during this two-second delay means onChange is never called.
        delay(2000L)
        // Checked after the delay, so an empty set produces no callback.
        if (categories.value.isNotEmpty()) {
            onChange(z70.y_2.y2(categories.value))
        }
    }
}
