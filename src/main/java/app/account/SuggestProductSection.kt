/*
 * Passes flagLiveData to the feedback sheet as show; the menu's suggest-product item sets the flag
 * to true. observeAsState gives null until LiveData delivers a value. Submitting and dismissing
 * both post false, and submitting uses the address list that AccountScreenContent fills.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import app.account2.AccountViewModel
import app.feedback.bottomsheet.FeedbackBottomSheetDialog
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

class SuggestProductSection(
    val viewModel: AccountViewModel,
    val addressDataModel: MutableState<MutableList<CustomerAddressDataModel>>
) {
    @Composable
    operator fun invoke() {
        FeedbackBottomSheetDialog(
            show = viewModel.flagLiveData.observeAsState().value,
            onSubmit = SubmitProductFeedbackAction(viewModel, addressDataModel),
            onDismiss = ResetSubmitFlagAction(viewModel)
        )
    }
}
