/*
 * Turns the activity's driver call into a callback that takes a phone number and passes it through
 * unchanged.
 */
package com.fendavel.shop.feature.order.presentation.details

class OnCallDriverReference(private val orderActivity: OrderDetailActivity): (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        orderActivity.callDriver(phoneNumber)
    }

}
