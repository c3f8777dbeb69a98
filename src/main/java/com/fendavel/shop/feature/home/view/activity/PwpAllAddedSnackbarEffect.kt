/*
 * Acts only when all of these hold: the PWP page loaded successfully, the eligible and ineligible
 * lists are both empty, and the last cart result is Result2. It then saves a general success
 * snackbar message and leaves the screen. Any other combination of states does nothing.
 */
package com.fendavel.shop.feature.home.view.activity

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.R
import com.fendavel.shop.data.notification.model.SnackbarType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.AtcState
import app.state.HomePwpState
import app.state.PwpListState

/**
 * Saves a success snackbar and closes the screen when all PWP products are added
 */
class PwpAllAddedSnackbarEffect(
    private val activity: HomePwpListActivity,
    private val context: Context,
    private val pwpState: State<HomePwpState>,
    private val cartItemsState: State<PwpListState>,
    private val cartState: State<AtcState>
) {
    operator fun invoke() {
        if (pwpState.value is HomePwpState.Success && cartItemsState.value.eligiblePwpList.isEmpty() && cartItemsState.value.ineligiblePwpList.isEmpty() && cartState.value is AtcState.Result2) {
            val viewModel = activity.pwpViewModel
            val message = context.getString(R.string.success_atc_all_pwp)
            val snackBarType = SnackbarType.GENERAL
            // The save is launched on IO and the back press runs right after it, without waiting
            // for the save to finish.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.saveSnackbarMessage(message, snackBarType)
            }
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
