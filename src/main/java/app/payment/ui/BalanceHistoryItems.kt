/*
 * Draws one filter tab of the balance history screen. The entry at the given index becomes a
 * filter chip. The chip shows as selected while it equals the shared selected filter. Its click
 * goes to BalanceHistoryTypeClickHandler, along with that state, the coroutine scope and the list
 * state.
 */
package app.payment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chip.ChipByType
import chip.ChipType
import com.fendavel.shop.feature.payment.view.activity.AstroBalanceHistoryActivity
import com.fendavel.shop.feature.payment.view.activity.BalanceHistoryTypeClickHandler
import com.fendavel.shop.feature.payment.view.activity.PaymentFilter
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.BalanceHistoryItems(
    index: Int,
    items: List<PaymentFilter>,
    typeHistory: MutableState<PaymentFilter>,
    coroutineScope: CoroutineScope,
    activity: AstroBalanceHistoryActivity,
    lazyListState: LazyListState
) {
    // The index must lie within items, because List access throws for an index out of range.
    val item = items[index]
    ChipByType(
        type = ChipType.Tab.Filter,
        modifier = Modifier.padding(horizontal = 2.dp),
        isSelected = typeHistory.value == item,
        text = item.title,
        onClick = BalanceHistoryTypeClickHandler(item = item, activity = activity, coroutineScope = coroutineScope,typeHistory= typeHistory, lazyListState = lazyListState)
    )
}
