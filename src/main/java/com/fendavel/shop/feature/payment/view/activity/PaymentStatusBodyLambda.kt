/*
 * Builds the payment status body. PaymentStatusSheet receives the scaffold padding, the view
 * model's current payment status data, the orderId state value and six action objects for opening
 * orders, cancelling, retrying, copying and reloading, several of which carry retryCount. While
 * showLoading is true a ClearAction is also shown, using a ClearLoadingAction kept across
 * recompositions.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.activitysheet.ClearAction
import app.state2.PaymentStatusState

class PaymentStatusBodyLambda(
    private val activity: PaymentStatusActivity,
    private val showLoading: MutableState<Boolean>,
    private val orderId: MutableState<Long>,
    private val paymentStatusState: State<PaymentStatusState>,
    private val retryCount: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, i: Int) {
        val modalVisible = orderId.value
        // A null paymentStatus value sends a null data model to the sheet instead of stopping
        // here.
        val value = activity.viewModel.paymentStatus.value
        PaymentStatusSheet(
            padding,
            value?.paymentStatusDataModel,
            modalVisible,
            null,
            OpenOrdersAction(activity),
            CancelOrderAction(paymentStatusState, activity, retryCount),
            RetryPaymentAction(paymentStatusState, activity, retryCount),
            CopyToClipboardAction(activity),
            RetryPaymentFromStatusAction(activity, retryCount),
            ReloadPaymentStatusAction(activity),
            composer,
            i and 0xe,
            8,
        )
        if (showLoading.value) {
            // Dismiss action is cached per showLoading state, as remember(showLoading) does
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(showLoading)
            var dismissAction = composer.rememberedValue()
            // The first pass, or any change of showLoading, creates a new ClearLoadingAction;
            // otherwise the stored one is reused.
            if (changed || dismissAction === Composer.Empty) {
                dismissAction = ClearLoadingAction(showLoading)
                composer.updateRememberedValue(dismissAction)
            }
            composer.endReplaceableGroup()
            ClearAction(dismissAction as () -> Unit, composer, 0, 0)
        }
    }
}
