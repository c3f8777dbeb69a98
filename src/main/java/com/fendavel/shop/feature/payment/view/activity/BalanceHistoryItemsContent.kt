package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import f5.a_2
import app.textfield3.BalanceHistoryItem

fun balanceHistoryItemsContent(
    items: a_2<AstroBalanceHistoryDetailDataModel>
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val isShowDate = if (index > 0) {
            items.c(index - 1)?.date != items.c(index)?.date
        } else {
            true
        }
        // A missing item is drawn as a default model instead of being skipped.
        BalanceHistoryItem(isShowDate = isShowDate, item = items.c(index) ?: AstroBalanceHistoryDetailDataModel())
    }
}
