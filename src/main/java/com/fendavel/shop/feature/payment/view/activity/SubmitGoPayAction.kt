package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import controller.BottomSheetController
import app.state2.GoPayLinkState
import app.payment.presentation.LinkGoPayViewModel
import presentation.linkGoPay
import kotlinx.coroutines.launch

class SubmitGoPayAction(
    private val job: BottomSheetController?,
    private val activity: LinkGoPayActivity,
    private val phoneState: MutableState<String>
) : () -> Unit {
    /**
     * Hides the sheet, resets the link state, then links GoPay with the current phone number.
     */
    override fun invoke() {
        // The controller may be null; hiding is then skipped.
        job?.hide()
        // Throws if the activity's view model is not a LinkGoPayViewModel.
        val goPayViewModel = activity.viewModel.value as LinkGoPayViewModel
        // Read before launch, so later edits do not change the submitted number.
        val phoneNumber = phoneState.value
        goPayViewModel.linkState.value = GoPayLinkState.IdleState
        goPayViewModel.viewModelScope.launch {
            linkGoPay(goPayViewModel, phoneNumber, "GOPAY")
        }
    }
}
