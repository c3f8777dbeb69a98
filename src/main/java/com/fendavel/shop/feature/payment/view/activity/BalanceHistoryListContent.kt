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
            item { EmptyHistoryContent(balanceFilter.value.title) }
        } else {
            // Keys use the item id once it is loaded and fall back to the index otherwise. peek
            // reads without starting a page load, while indexing in the row body may start one.
            items(
                count = balanceDetail.itemCount,
                key = { index -> balanceDetail.peek(index)?.id ?: index }
            ) { index ->
                BalanceHistoryItem(data = balanceDetail[index])
            }
        }
    }
}
