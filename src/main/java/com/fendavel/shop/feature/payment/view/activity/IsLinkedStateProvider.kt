/*
 * Returns true only while linkState holds GoPayBalanceState.Loading and false for any other state.
 * The value is read fresh on each call.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.State
import app.payment.presentation.GoPayBalanceState

class IsLinkedStateProvider(
  private val linkState: State<GoPayBalanceState>
) : () -> Boolean {

  override fun invoke(): Boolean {
    val state = linkState.value
    return state is GoPayBalanceState.Loading
  }

}
