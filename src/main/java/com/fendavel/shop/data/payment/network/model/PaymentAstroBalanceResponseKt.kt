/*
 * Maps the balance reply to the domain model so callers see no nulls. Strings become empty, isShow
 * becomes false, and numeric fields go through orZero. A missing data object gives a model made
 * wholly of these fallbacks.
 */
@file:JvmName("PaymentAstroBalanceResponseKt")

package com.fendavel.shop.data.payment.network.model

import com.fendavel.shop.data.payment.model.AstroBalanceBenefitDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel
import util.orZero

fun PaymentAstroBalanceResponse.toPaymentAstroBalanceDataModel(): PaymentAstroBalanceDataModel {
  return PaymentAstroBalanceDataModel(
    customerId = astroBalanceData?.customerId.orEmpty(),
    isShow = astroBalanceData?.isShow ?: false,
    title = astroBalanceData?.title.orEmpty(),
    imageUrl = astroBalanceData?.imageUrl.orEmpty(),
    refundBalance = astroBalanceData?.refundBalance.orZero(),
    refundBalanceFmt = astroBalanceData?.refundBalanceFmt.orEmpty(),
    astroBalance = astroBalanceData?.astroBalance.orZero(),
    astroBalanceFmt = astroBalanceData?.astroBalanceFmt.orEmpty(),
    total = astroBalanceData?.total.orZero(),
    totalFmt = astroBalanceData?.totalFmt.orEmpty(),
    benefits = astroBalanceData?.benefits?.map {
      // Each benefit maps field by field. A missing payload gives an empty benefit list instead of
      // null.
      AstroBalanceBenefitDataModel(
        title = it.title.orEmpty(),
        description = it.description.orEmpty(),
        imageUrl = it.imageUrl.orEmpty()
      )
    }.orEmpty()
  )
}
