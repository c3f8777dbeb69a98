package com.fendavel.shop.feature.order.presentation.details

import navigation.OrdersRoute
import app.order.detail.OpenOrdersAction

class ViewModelRegistrar(
    private val activity: OrderDetailActivity,
) : () -> Unit {
    /**
     * Opens the orders route and hands the activity to OpenOrdersAction.
     */
    override fun invoke() {
        activity.navigator.navigate(OrdersRoute::class, OpenOrdersAction(activity))
    }
}
