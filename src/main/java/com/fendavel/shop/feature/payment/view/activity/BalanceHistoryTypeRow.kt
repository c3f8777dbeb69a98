package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.payment.ui.BalanceHistoryItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The history page's row of filter chips, one per filter. */
internal fun BalanceHistoryTypeRow(
    listOfFilter: List<PaymentFilter>,
    balanceFilter: MutableState<PaymentFilter>,
    activity: AstroBalanceHistoryActivity,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState
): LazyListScope.() -> Unit = {
    items(listOfFilter.size) { index ->
        BalanceHistoryItems(index, listOfFilter, balanceFilter, coroutineScope, activity, lazyListState)
    }
}

/** A filter chip's tap: the filter is chosen, its history asked for, and the chip row scrolled back to its start. */
internal class BalanceHistoryTypeClickHandler(
    private val item: PaymentFilter,
    private val activity: AstroBalanceHistoryActivity,
    private val coroutineScope: CoroutineScope,
    private val typeHistory: MutableState<PaymentFilter>,
    private val lazyListState: LazyListState
) : () -> Unit {
    override fun invoke() {
        typeHistory.value = item
        activity.viewModel.fetchBalanceHistory(item.type)
        coroutineScope.launch { lazyListState.animateScrollToItem(0) }
    }
}
