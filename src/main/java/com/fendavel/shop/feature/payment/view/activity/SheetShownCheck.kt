/*
 * Reports true only while the shared sheet state is PaymentSheetState.IdleState, and false for
 * every other state.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import paymentstatus.PaymentSheetState

class SheetShownCheck(private val paymentStatusState: MutableState<PaymentSheetState>) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return paymentStatusState.value is PaymentSheetState.IdleState
    }
}
