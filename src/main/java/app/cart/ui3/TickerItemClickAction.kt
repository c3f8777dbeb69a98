/*
 * Click callback for one ticker item: it collapses the shared expanded flag, then passes the
 * item's tickerId, through orZero, to onSelect.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel
import util.orZero

internal class TickerItemClickAction(
    private val onSelect: (Int) -> Unit,
    private val item: TickerOrderWidgetDataModel.TickerItem,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
        onSelect(item.tickerId.orZero())
    }
}
