/*
 * Builds a string key of the form index-date-time for a balance history entry; the index prefix
 * keeps keys distinct when two entries share date and time.
 */
package app.balance

import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel

object BalanceHistoryKeyFunction : (kotlin.Int, AstroBalanceHistoryDetailDataModel) -> kotlin.String {
    override fun invoke(
        index: kotlin.Int,
        model: AstroBalanceHistoryDetailDataModel
    ): kotlin.String {
        return "$index-${model.date}-${model.time}"
    }
}
