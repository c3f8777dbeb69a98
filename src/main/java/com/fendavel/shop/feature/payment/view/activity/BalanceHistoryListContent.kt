package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel

/**
 * Content lambda for LazyColumn to display balance history list or empty state.
 */
class BalanceHistoryListContent(
    private val balanceDetail: LazyPagingItems<AstroBalanceHistoryDetailDataModel>,
    private val balanceFilter: MutableState<PaymentFilter>
) : (LazyListScope) -> Unit {
    /**
     * Example: zero items while refresh is Loading renders no rows at all, neither list nor empty
     * state.
     */
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        val hasNoItems = balanceDetail.itemCount == 0
        val isRefreshing = balanceDetail.loadState.refresh == LoadState.Loading

        // The empty state is only shown once the first load has finished
        if (hasNoItems && !isRefreshing) {
            item { EmptyHistoryContent(balanceFilter) }
        } else {
            // Keys join the index with the entry's time and date; the row shows the day above the first
            // entry of each day.
            items(
                count = balanceDetail.itemCount,
                key = AstroBalanceHistoryKeyFormatter(balanceDetail),
                itemContent = balanceHistoryItemsContent(balanceDetail)
            )
        }
    }
}
