/*
 * Renders one balance history row for a lazy list. The row's data comes from historyItems, and the
 * previous entry in the shared benefit state decides whether the row starts a new date.
 */
package app.balance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceHistoryDataModel

class BalanceHistoryItems(
    private val benefitState: MutableState<PaymentAstroBalanceHistoryDataModel>,
    private val historyItems: List<AstroBalanceHistoryDetailDataModel>
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Index 0 short-circuits the check, so historyData[-1] is never read; at any other index,
        // historyData needs an entry at index - 1.
        val model = historyItems[index]
        // The date header is shown for the first item and whenever the date changes
        HistoryDetailItem(
            isLast = index <= 0 ||
                benefitState.value.historyData[index - 1].date != model.date,
            model = model
        )
    }
}
