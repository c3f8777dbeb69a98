/*
 * A callback that opens a new OrderDetailActivity from the current one, passing the given order id
 * under the "orderId" extra.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.Intent

class OrderDetailNavigator(
    private val activity: OrderDetailActivity
) : (Int) -> Unit {

    override fun invoke(orderId: Int) {
        val intent = Intent(activity, OrderDetailActivity::class.java)
        intent.putExtra("orderId", orderId)
        activity.startActivity(intent)
    }
}
