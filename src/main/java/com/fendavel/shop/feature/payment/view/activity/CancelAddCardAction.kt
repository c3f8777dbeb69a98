/*
 * Closes the given AddCardActivity with RESULT_CANCELED, so the caller gets a cancelled result.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity

class CancelAddCardAction(
  private val activity: AddCardActivity
) : () -> Unit {

  override fun invoke() {
    activity.setResult(Activity.RESULT_CANCELED)
    activity.finish()
  }

}
