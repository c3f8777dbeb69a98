/*
 * Holds two amounts and a total, each with a display string, plus a visibility flag, texts and a
 * benefit list. The total is stored as given and is not computed from the other two amounts.
 */
package com.fendavel.shop.data.payment.model

data class PaymentAstroBalanceDataModel(
    val customerId: String = "",
    val isShow: Boolean = false,
    val title: String = "",
    val imageUrl: String = "",
    val refundBalance: Int = 0,
    val refundBalanceFmt: String = "",
    val astroBalance: Int = 0,
    val astroBalanceFmt: String = "",
    val total: Int = 0,
    val totalFmt: String = "",
    val benefits: List<AstroBalanceBenefitDataModel> = emptyList()
)
