/*
 * Wraps the activity's callDriver as a one-argument function taking the driver's phone number.
 */
package com.fendavel.shop.feature.order.presentation.details

class CallDriverFunction(
    private val activity: OrderDetailActivity
) : Function1<String, Unit> {
    override fun invoke(driverPhone: String) {
        activity.callDriver(driverPhone)
    }
}
