/*
 * Describes one balance history entry; copyWithDate returns a new instance that differs only in
 * date and leaves the given model unchanged.
 */
package com.fendavel.shop.data.payment.model

data class AstroBalanceHistoryDetailDataModel(
        val date: String = "",
        val invoice: String = "",
        val transactionType: String = "",
        val balanceType: String = "",
        private val amount: String = "",
        val amountFmt: String = "",
        val time: String = "",
        val image: String = ""
) {
  companion object {
    /**
     * Works like model.copy(date = date), and the private amount carries over as well.
     */
    fun copyWithDate(
            model: AstroBalanceHistoryDetailDataModel,
            date: String,
    ): AstroBalanceHistoryDetailDataModel {
      return model.copy(date = date)
    }
  }
}
