package app.payment.ui

import androidx.lifecycle.viewModelScope
import app.payment.presentation.postXenditAuthMetricsError
import app.payment.presentation.postXenditAuthMetricsSuccess
import app.payment.presentation.xenditPaymentCoroutine
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.fendavel.shop.feature.payment.view.activity.CardConfirmationActivity
import com.xendit.AuthenticationCallback
import com.xendit.Models.Authentication
import com.xendit.Models.XenditError
import kotlinx.coroutines.launch

/**
 * Xendit authentication callback. Both outcomes end the loading state and
 * are reported to the view model; on success the order payment is started
 * with [request], on error [onFailure] is called.
 */
class CardAuthenticationCallback(
    internal val onLoadingChanged: (Boolean) -> Unit,
    internal val activity: CardConfirmationActivity,
    internal val request: CardCreateOrderRequest,
    internal val onFailure: (XenditError) -> Unit
) : AuthenticationCallback() {

    override fun onError(error: XenditError) {
        // Loading ends first on both paths, before metrics or any failure handling.
        onLoadingChanged(false)
        val vm = activity.viewModel
        vm.viewModelScope.launch { vm.postXenditAuthMetricsError(error) }
        // Runs as soon as launch returns; it does not wait for the metrics coroutine.
        onFailure(error)
    }

    override fun onSuccess(authentication: Authentication) {
        onLoadingChanged(false)
        val vm = activity.viewModel
        vm.viewModelScope.launch { vm.postXenditAuthMetricsSuccess(authentication) }
        // Payment runs in its own coroutine; in viewModelScope a metrics failure does not cancel
        // it, and both stop when the view model is cleared.
        val xenditVm = activity.viewModel
        xenditVm.viewModelScope.launch { xenditPaymentCoroutine(xenditVm, request, authentication) }
    }
}
