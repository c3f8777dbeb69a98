/*
 * Replaces the shared checkout section with an info section built from the chosen benefit, its
 * title as heading and its description as body, so picking another benefit overwrites the last
 * one.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection
import com.fendavel.shop.data.payment.model.AstroBalanceBenefitDataModel

internal class BenefitSelectHandler(
    private val benefitState: MutableState<CheckoutSection>,
) : Function1<AstroBalanceBenefitDataModel, Unit> {
    override fun invoke(item: AstroBalanceBenefitDataModel) {
        benefitState.value = CheckoutSection.Info(
            title = item.title,
            content = item.description
        )
    }
}
