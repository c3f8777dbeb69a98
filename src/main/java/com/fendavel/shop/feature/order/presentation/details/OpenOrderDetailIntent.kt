/*
 * Opens an order detail screen for the given order id by starting OrderDetailActivity with the id
 * in the "orderId" extra.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.Context
import android.content.Intent

class OpenOrderDetailIntent(private val activity: OrderDetailActivity): Function1<Int, Unit> {
    override fun invoke(orderId: Int) {

        // The activity is used as the Context, so no new-task flag is needed to start the screen.
        val context: Context = activity
        val intent = Intent(context, OrderDetailActivity::class.java)
        intent.putExtra("orderId", orderId)
        context.startActivity(intent)
    }

}
