/*
 * Dismiss callback that hides the dialog by setting visibleState to false.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {
  override fun invoke() {
    visibleState.value = false
  }
}
