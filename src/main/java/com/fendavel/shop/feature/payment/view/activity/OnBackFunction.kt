/*
 * Closes CardConfirmationActivity with RESULT_CANCELED, so the caller gets a cancelled result.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity

class OnBackFunction(
  private val activity: CardConfirmationActivity
) : () -> Unit {

  override fun invoke() {
    activity.setResult(Activity.RESULT_CANCELED)
    activity.finish()
  }

}
