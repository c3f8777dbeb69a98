/*
 * Fills the cancel reason sheet with the reason list. The sheet's dismiss callback is passed into
 * the selection action, so picking a reason closes the sheet before the cancel request starts.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel

/**
 * Content for the cancel reason bottom sheet.
 */
class CancelReasonSheetContent(
    private val reasonModel: OrderCancelReasonDataModel,
    private val activity: PaymentStatusActivity,
    private val orderId: Int
) : @Composable (() -> Unit, Composer?, Int) -> Unit {
    @Composable
    operator fun invoke(onDismiss: () -> Unit, composer: Composer?, changed: Int) {
        OrderCancelReasons(
            reason = reasonModel,
            onSelected = CancelReasonSelectedAction(onDismiss, activity, orderId)
        )
    }
}
