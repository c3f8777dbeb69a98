/*
 * Click handler that opens the add-card screen from the card list, marking it as not started from
 * payment and passing a zero amount.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.Intent

class AddNewCardClickHandler(private val activity: CardListActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, AddCardActivity::class.java)
        intent.putExtra("ExtraIsFromPayment", false)
        intent.putExtra("ExtraAmount", 0.0)
        activity.startActivity(intent)
    }
}
