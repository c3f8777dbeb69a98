/*
 * Acts on the payment rule that the tipping screen holds at the moment it is called. If that state
 * is Success and the rule asks for a PIN, it hands a PinHubLaunchLambda to the activity's
 * tippingService, so the PIN screen opens through the Compose result launcher. Otherwise it sends
 * the tip straight to the view model, with totalTip taken from ratingState. Any state other than
 * Success makes the call do nothing.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import payment.model.PaymentOptionDataUiModel
import app.pin.PinHost

class PaymentRuleObserver(
    private val activity: TippingActivity,
    private val tippingStateFlow: State<PaymentRuleState>,
    private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val ratingState: MutableState<Int>,
    private val tipSelectionState: MutableState<PaymentOptionDataUiModel.PaymentChannelItem>,
) {

    suspend operator fun invoke() {
        // The value is read once per call, so a state that turns Success later needs another call.
        when (val state = tippingStateFlow.value) {
            is PaymentRuleState.Success -> {
                if (state.ruleDataModel.isUsePin) {
                    activity.tippingService.navigate(PinHost::class, PinHubLaunchLambda(resultLauncher, activity))
                } else {
                    // Channel name and code both come from the current payment selection, and the
                    // tip from the screen's tip state.
                    activity.viewModel.submitOrderTipping(
                        OrderTippingRequest(
                            totalTip = ratingState.value,
                            orderId = activity.orderId,
                            paymentChannel = tipSelectionState.value.name,
                            paymentCode = tipSelectionState.value.code,
                        ),
                    )
                }
            }
            else -> {}
        }
    }
}
