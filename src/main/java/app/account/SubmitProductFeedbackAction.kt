/*
 * Builds a "Product" feedback request from the typed suggestion, the current customer and the
 * first saved address. It submits the request in viewModelScope and clears the sheet flag.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.account2.AccountViewModel
import app.account2.submitSuggestionProduct
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class SubmitProductFeedbackAction(
    val viewModel: AccountViewModel,
    val addressDataModel: MutableState<MutableList<CustomerAddressDataModel>>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(suggest: String) {
        // locationId is null when the customer has no saved addresses.
        // customerId is null when no customer info is loaded.
        val request = FeedbackDataRequest(
            customerId = viewModel.userSession.customerInfo?.customerId,
            locationId = addressDataModel.value.firstOrNull()?.locationId,
            type = "Product", suggestions = suggest
        )
        // viewModelScope lets the submission outlive the sheet, but the submission is cancelled
        // when the view model is cleared.
        viewModel.viewModelScope.launch { submitSuggestionProduct(viewModel, request) }
        // The flag is reset right after the launch, without waiting for the submission to finish
        // or succeed.
        viewModel.flagLiveData.postValue(false)
    }
}
