/*
 * Suspending effect that resets balanceState to CheckoutSection.Idle whenever
 * balanceController.e() returns false, and otherwise leaves the state as it is.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection
import app.material.g5

internal suspend fun AstroBalanceRefreshEffect(
    balanceController: g5,
    balanceState: MutableState<CheckoutSection>
) {
  if (!balanceController.e()) {
    balanceState.value = CheckoutSection.Idle
  }
}
