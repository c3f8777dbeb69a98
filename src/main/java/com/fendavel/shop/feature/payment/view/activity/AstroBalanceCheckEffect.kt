/*
 * Suspending effect that reconciles balanceController with balanceState: when the state is Idle
 * and e() returns true it calls d(), and when the state is anything else and e() returns false it
 * calls f().
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection
import app.material.g5

internal suspend fun AstroBalanceCheckEffect(
    balanceController: g5,
    balanceState: MutableState<CheckoutSection>
) {
  if (balanceState.value is CheckoutSection.Idle) {
    if (balanceController.e()) {
      balanceController.d()
    }
  } else {
    if (!balanceController.e()) {
      balanceController.f()
    }
  }
}
