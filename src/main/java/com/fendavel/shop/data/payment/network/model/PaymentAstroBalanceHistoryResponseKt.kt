/*
 * Flattens a date-grouped history reply into one list of detail models, keeping the response's
 * order. Each entry gets its group's date through copyWithDate, and null strings become empty
 * ones. The error field is not read here.
 */
@file:JvmName("PaymentAstroBalanceHistoryResponseKt")

package com.fendavel.shop.data.payment.network.model

import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceHistoryDataModel

fun PaymentAstroBalanceHistoryResponse.toAstroBalanceHistoryDataModel(): PaymentAstroBalanceHistoryDataModel {
    val listHistory = arrayListOf<AstroBalanceHistoryDetailDataModel>()
    // A null data list, or a null historyDetail, skips that level, so an empty reply gives an
    // empty historyData. For example, two dates with 2 and 3 entries give 5 items in all.
    historyData?.forEach { historyDate ->
        historyDate.historyDetail?.forEach { historyDetail ->
            listHistory.add(
                AstroBalanceHistoryDetailDataModel(
                    invoice = historyDetail.invoice.orEmpty(),
                    transactionType = historyDetail.transactionType.orEmpty(),
                    balanceType = historyDetail.balanceType.orEmpty(),
                    amount = historyDetail.amount.orEmpty(),
                    amountFmt = historyDetail.amountFmt.orEmpty(),
                    time = historyDetail.time.orEmpty(),
                    image = historyDetail.image.orEmpty()
                ).let { AstroBalanceHistoryDetailDataModel.copyWithDate(it, historyDate.date.orEmpty()) }
            )
        }
    }
    return PaymentAstroBalanceHistoryDataModel(
        historyData = listHistory
    )
}
