/*
 * Click handler for a card list row that opens the card detail screen with the clicked card's id
 * as an extra.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.Intent

class CardListItemClickHandler(private val activity: CardListActivity) : (Int) -> Unit {
    override fun invoke(cardId: Int) {
        val intent = Intent(activity, CardDetailActivity::class.java)
        intent.putExtra("ExtraCardId", cardId)
        activity.startActivity(intent)
    }
}
