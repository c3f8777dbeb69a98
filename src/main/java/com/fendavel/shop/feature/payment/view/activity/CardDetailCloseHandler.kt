/*
 * Closes the card detail screen by finishing its activity.
 */
package com.fendavel.shop.feature.payment.view.activity

internal class CardDetailCloseHandler(
    private val activity: CardDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
