package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import app.account2.AccountViewModel
import app.feedback.bottomsheet.FeedbackBottomSheetDialog
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import kotlin.jvm.internal.Lambda

/**
 * Shows the feedback sheet while flagLiveData is true. Submitting and dismissing both clear that
 * flag.
 */
class SuggestProductSection(
    val viewModel: AccountViewModel,
    val addressDataModel: MutableState<MutableList<CustomerAddressDataModel>>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Builds new action objects on each call. Each reads the viewModel and address state at
        // click time.
        FeedbackBottomSheetDialog(
            isDisplay = viewModel.flagLiveData.observeAsState().value,
            onSubmitFeedback = SubmitProductFeedbackAction(viewModel, addressDataModel),
            resetSubmitFeedback = ResetSubmitFlagAction(viewModel)
        )
    }
}
