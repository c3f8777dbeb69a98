/*
 * Builds a key for each row of the paged balance history from its index, time and date.
 */
package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import androidx.paging.compose.LazyPagingItems

class AstroBalanceHistoryKeyFormatter(
    private val detailsSource: LazyPagingItems<AstroBalanceHistoryDetailDataModel>
) : (Int) -> String {

    override fun invoke(intValue: Int): String {
        val details = detailsSource[intValue]?.time
        val time = detailsSource[intValue]?.date
        // Index 3 gives "3-<time>-<date>"; a row not yet loaded gives "3-null-null".
        return "$intValue-$details-$time"
    }
}
