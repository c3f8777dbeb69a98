/*
 * Reacts to a returned activity result: result code 101 sets the shared checkout section to
 * Loading, and every other code leaves it untouched.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection

class ActivityResultHandler(private val resultState: MutableState<CheckoutSection>) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == 101) {
            resultState.value = CheckoutSection.Loading
        }
    }
}
