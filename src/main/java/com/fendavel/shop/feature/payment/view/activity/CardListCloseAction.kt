/*
 * Close callback that finishes the card list activity when invoked.
 */
package com.fendavel.shop.feature.payment.view.activity

internal class CardListCloseAction(
    private val activity: CardListActivity
) : Function0<Unit> {
  override fun invoke() {
    activity.finish()
  }
}
