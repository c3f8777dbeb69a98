package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.state2.GoPayLinkState
import app.payment.presentation.LinkGoPayViewModel
import app.payment.presentation.linkGoPay
import kotlinx.coroutines.launch

class SubmitGoPayAction(
    private val job: SoftwareKeyboardController?,
    private val activity: LinkGoPayActivity,
    private val phoneState: MutableState<String>
) : () -> Unit {
    /**
     * Hides the keyboard, resets the link state, then links GoPay with the current phone number.
     */
    override fun invoke() {
        // The keyboard controller may be null; hiding is then skipped.
        job?.hide()
                val goPayViewModel = activity.viewModel
        // Read before launch, so later edits do not change the submitted number.
        val phoneNumber = phoneState.value
        goPayViewModel.mutableLinkResult.value = GoPayLinkState.IdleState
        goPayViewModel.viewModelScope.launch {
            goPayViewModel.linkGoPay(phoneNumber, "GOPAY")
        }
    }
}
