/*
 * A no-argument callback that, when invoked, launches a coroutine in scope to show cardToken as a
 * snackbar through cardRepository.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddCardLaunchAction(
  private val scope: CoroutineScope,
  private val cardRepository: SnackbarHostState,
  private val cardToken: String
) : () -> Unit {

  override fun invoke() {
    scope.launch {
      cardRepository.showSnackbar(cardToken)
    }
  }

}
