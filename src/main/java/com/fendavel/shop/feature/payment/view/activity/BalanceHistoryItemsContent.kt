/*
 * Returns the per-index item content for a paged balance-history list; rows not yet loaded get a
 * default model, and the flag marks rows whose date differs from the previous row's.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import androidx.paging.compose.LazyPagingItems
import app.balance.HistoryDetailItem

fun balanceHistoryItemsContent(
    items: LazyPagingItems<AstroBalanceHistoryDetailDataModel>
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val isShowDate = if (index > 0) {
            // peek reads the previous row without triggering a page load; equal dates give false.
            items.peek(index - 1)?.date != items[index]?.date
        } else {
            true
        }
        HistoryDetailItem(isLast = isShowDate, model = items[index] ?: AstroBalanceHistoryDetailDataModel())
    }
}
