package com.fendavel.shop.feature.account.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.network.model.request.CustomerDataRequest
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.toGuestModeConfig
import component.ToastMessage
import account.ui.handler.EditAccountIntentHandler
import account.ui.handler.EditAccountNavigationHandler
import account.navigation.Provider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pin.PinHost
import portal.PortalNavigator
import resources.resolveString
import state.AccountState
import state.DeactivateAccountState
import state.UpdateAccountState
import theme.AstroTheme
import app.textfield3.EditAccountScreen
import util.showError
import app.account2.AccountViewModel
import app.account2.EditAccountViewModel

class EditAccountActivity: ComponentActivity() {

    private val profileViewModel by viewModel<EditAccountViewModel>()

    private val accountViewModel: AccountViewModel by viewModel()

    private val service by inject<PortalNavigator>()

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Deactivates the account, reloads account data, then leaves the screen. Remote config decides
     * where to go next.
     */
    private fun onCloseAccountClicked() {

        profileViewModel.deactivateAccount()

        accountViewModel.loadAccountData()

        // The guest mode config decides which screen follows the closed account
        val guestModeConfig = accountViewModel.remoteConfig
            .getConfig(GuestModeConfigDataModel::class.java, "guest_mode_config")
            .toGuestModeConfig()
        if (guestModeConfig.isEnabled) {
            // With guest mode on, the user goes to the Provider destination. Otherwise they go to
            // the PIN host.
            service.navigate(Provider::class, EditAccountNavigationHandler(this))
        } else {
            service.navigate(PinHost::class, EditAccountIntentHandler(this))
        }
    }

    private fun onSaveAccountClicked(name: String, email: String, mobile: String) {
        val request = CustomerDataRequest(name, email, mobile)
        // Resets the state to Loading before the request, so an earlier Success or Failed result
        // is cleared. That stops a stale toast or back navigation while the new request runs.
        profileViewModel.mutableUpdateState.value = UpdateAccountState.Loading
        profileViewModel.updateCustomerData(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Loading is the starting value, so the result handling below does nothing until an
            // update has actually finished.
            val updateState = profileViewModel.updateState.observeAsState(UpdateAccountState.Loading)
            val deactivateAccountState =
                profileViewModel.deactivateAccountState.observeAsState(DeactivateAccountState.Loading)

            AstroTheme {
                accountViewModel.loadCustomerData()
                profileViewModel.loadDeactivateAccountState()

                val accountState = accountViewModel.accountState.value
                // Until the account loads successfully, the same screen is shown with empty
                // fields. Any null name, email or phone number also shows as an empty string.
                if (accountState is AccountState.Success) {
                    val customer = accountState.data
                    EditAccountScreen(
                        name = customer.name ?: "",
                        email = customer.email ?: "",
                        phoneNumber = customer.phoneNumber ?: "",
                        onBackClicked = ::onBackClicked,
                        onCloseAccountClicked = ::onCloseAccountClicked,
                        onSaveAccountClicked = ::onSaveAccountClicked,
                        deactivateAccountState = deactivateAccountState.value
                    )
                } else {
                    EditAccountScreen(
                        name = "",
                        email = "",
                        phoneNumber = "",
                        onBackClicked = ::onBackClicked,
                        onCloseAccountClicked = ::onCloseAccountClicked,
                        onSaveAccountClicked = ::onSaveAccountClicked,
                        deactivateAccountState = deactivateAccountState.value
                    )
                }

                // Each update result is handled on every recomposition while it remains the
                // current state.
                when (updateState.value) {
                    is UpdateAccountState.Failed -> {
                        // The error is shown against the activity's root content view, with a
                        // localized message.
                        showError(
                            findViewById(android.R.id.content),
                            Exception(resolveString(R.string.account_edit_failed))
                        )
                    }
                    is UpdateAccountState.Loading -> Unit
                    is UpdateAccountState.Success -> {
                        // The bottom padding keeps the toast above the bottom of the screen.
                        ToastMessage.Show(
                            message = resolveString(R.string.account_data_updated),
                            contentPadding = PaddingValues(bottom = 64.dp)
                        )
                        // After a successful save, the user is sent back from the edit screen.
                        onBackPressedDispatcher.onBackPressed()
                    }
                    else -> Unit
                }
            }
        }
    }

}
