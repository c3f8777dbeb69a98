/*
 * Fills a horizontal lazy list with the scheduled-delivery day labels, one chip per dayList entry.
 * It passes no keys, and its content type is null through ListItemMapper with NullResultLambda.
 * The shared string state marks the chosen day.
 */
package app.cart.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.cart.model.ScheduledDeliveryUIModel

class LazyRowContent(
    private val data: ScheduledDeliveryUIModel,
    private val state: MutableState<String>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val items = data.dayList
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = ListItemMapper(items, NullResultLambda),
            itemContent = LazyRowItemContent(state, items),
        )
    }
}
