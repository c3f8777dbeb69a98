package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import u0.p1_2

class DelayedSetNotifierJob3(
    private val categories: p1_2<Set<CategoryDataUiModel>>,
    private val onChange: (List<CategoryDataUiModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 2000 ms, and cancelling the coroutine here stops the notification.
        delay(2000L)
        // Only a non-empty set, read after the wait, reaches onChange.
        if (categories.value.isNotEmpty()) {
            onChange(z70.y_2.y2(categories.value))
        }
    }
}
