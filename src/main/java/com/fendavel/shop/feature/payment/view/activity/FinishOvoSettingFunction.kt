/*
 * Closes the OvoSettingActivity when invoked, without setting any result.
 */
package com.fendavel.shop.feature.payment.view.activity

class FinishOvoSettingFunction(
  private val activity: OvoSettingActivity
) : () -> Unit {

  override fun invoke() {
    activity.finish()
  }

}
