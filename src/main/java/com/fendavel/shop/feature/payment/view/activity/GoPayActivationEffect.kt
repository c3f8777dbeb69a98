/*
 * A suspend effect that reacts to the current GoPayLinkState. A failure shows a snackbar with the
 * error message, or the generic server error when the message is null. A success with a non-blank
 * authorizationUrl navigates to CheckoutResult through LinkGoPayLambda. Every other state does
 * nothing.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import app.state2.GoPayLinkState
import kotlinx.coroutines.CoroutineScope
import checkout.CheckoutResult
import app.payment.ui.LinkGoPayLambda

class GoPayActivationEffect(
  private val linkState: ScaffoldState,
  private val activity: LinkGoPayActivity,
  private val activationState: State<GoPayLinkState>
) :
  suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (activationState.value) {
      is GoPayLinkState.FailedState -> {
        // showSnackbar suspends until the snackbar is dismissed, so this effect does not return
        // before then.
        linkState.snackbarHostState.showSnackbar(
          (activationState.value as GoPayLinkState.FailedState).error.message
            ?: activity.getString(R.string.err_internal_server)
        )
      }
      is GoPayLinkState.SuccessState -> {
        (activationState.value as GoPayLinkState.SuccessState).data.authorizationUrl
          .apply {
            // A blank URL leads to neither navigation nor a message.
            if (isNotBlank()) {
              // this@apply is the authorizationUrl string, which is passed on together with the
              // activity.
              activity.navigator.navigate(CheckoutResult::class, LinkGoPayLambda(activity, this@apply))
            }
          }
      }
      else -> {}
    }
  }

}
