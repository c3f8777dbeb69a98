/*
 * Submits a card payment after CVN entry and picks the path from the gateway named in the view
 * model's detailCard. For "XENDIT" it turns on loading and then either pays directly or first has
 * the Xendit SDK authenticate the stored token. For "MIDTRANS" it hands the CVN and the save
 * choice to the view model. Order data comes from the launching intent, and nothing happens when
 * detailCard is null or the gateway is another value.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.xendit.Models.XenditError
import com.xendit.Xendit
import app.payment.ui.CardAuthenticationCallback

class CardConfirmationSubmitHandler(
    private val activity: CardConfirmationActivity,
    private val cardErrorState: MutableState<XenditError?>,
) : Function2<String, Boolean, Unit> {

    override fun invoke(cvv: String, saveCard: Boolean) {
        // Copies the current ui state with only isLoading changed and passes it back through
        // setState.
        val loadingSetter: (Boolean) -> Unit = { activity.viewModel.setState(activity.viewModel.uiState.value?.copy(isLoading = it)) }
        val doNotSave = !saveCard
        val cardErrorSetter = CardErrorSetter(cardErrorState)
        // A missing amount extra becomes 0.0 and a missing request becomes an empty
        // CardCreateOrderRequest, so the branches below still run.
        val amount = activity.intent.getDoubleExtra("ExtraAmount", 0.0)
        val request: CardCreateOrderRequest = activity.intent
            .getParcelableExtra("ExtraOrderRequest")
            ?: CardCreateOrderRequest()
        val cartData = activity.viewModel.uiState.value?.detailCard
        if (cartData != null) {
            val gateway = cartData.paymentGateway
            if (gateway == "XENDIT") {
                loadingSetter(true)
                val xendit = Xendit(activity, activity.apiKey)
                if (doNotSave) {
                    activity.viewModel.paymentWithXendit(request, null)
                } else {
                    xendit.createAuthentication(
                        cartData.xenditToken,
                        amount.toInt().toString(),
                        "IDR",
                        cvv,
                        CardAuthenticationCallback(loadingSetter, activity, request, cardErrorSetter),
                    )
                }
            } else if (gateway == "MIDTRANS") {
                activity.viewModel.paymentWithMidtrans(cvv, request, doNotSave)
            }
        }
    }
}
