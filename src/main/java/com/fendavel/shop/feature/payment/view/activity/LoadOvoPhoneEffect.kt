/*
 * Fills the phone field with the customer session's phone number, or an empty string when the
 * customer info or its number is null.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState

internal class LoadOvoPhoneEffect(
    private val activity: LinkOvoActivity,
    private val phoneState: MutableState<String>,
) {
    suspend operator fun invoke() {
        phoneState.value = activity.customerSession.getCustomerInfo()?.phoneNumber.orEmpty()
    }
}
