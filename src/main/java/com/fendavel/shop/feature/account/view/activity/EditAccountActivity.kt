/*
 * Shows the account edit form with customer data loaded through AccountViewModel, and sends save
 * and close actions to EditAccountViewModel. On first composition it starts the account load and
 * the deactivation state load. The form shows blank fields until the account load reaches
 * DataResult.Success. A save resets the update LiveData to Empty and then requests the update. The
 * composable reacts to a Fail result with an error through showError, or to a Success result with
 * a toast and a back press. Closing the account deactivates it, reloads the account data and then
 * picks the next screen from the stored guest mode config.
 */
package com.fendavel.shop.feature.account.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.network.model.request.CustomerDataRequest
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import toast.ToastMessage
import account.ui.handler.EditAccountIntentHandler
import account.ui.handler.EditAccountNavigationHandler
import account.navigation.Provider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pin.PinHost
import portal.PortalNavigator
import app.state3.CustomerState
import app.state3.DataResult
import app.state3.ProductDataResult
import theme.AstroTheme
import app.textfield3.EditAccountScreen
import util.ValueUtils.showError
import app.account2.AccountViewModel
import app.account2.EditAccountViewModel

class EditAccountActivity: ComponentActivity() {

    /**
     * Owns the update and deactivation LiveData observed in onCreate, and performs the save and
     * deactivation requests.
     */
    private val profileViewModel by viewModel<EditAccountViewModel>()

    /**
     * Supplies the customer shown in the form and the preference store read when the account is
     * closed.
     */
    private val accountViewModel: AccountViewModel by viewModel()

    /**
     * Used only by onCloseAccountClicked to route away after the account is closed.
     */
    private val service by inject<PortalNavigator>()

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Runs in this order: deactivate, reload the account, then read the config and navigate.
     */
    private fun onCloseAccountClicked() {

        profileViewModel.deactivateAccount()

        accountViewModel.loadAccountData()

        // The guest mode config decides which screen follows the closed account
        val guestModeConfig = accountViewModel.preference
            .getObject(GuestModeConfigDataModel::class.java, "guest_mode_config")
            .resultToConfigDataModel()
        if (guestModeConfig.isGuestMode) {
            service.navigate(Provider::class, EditAccountNavigationHandler(this)::invoke)
        } else {
            service.navigate(PinHost::class, EditAccountIntentHandler(this)::invoke)
        }
    }

    private fun onSaveAccountClicked(name: String, email: String, mobile: String) {
        val request = CustomerDataRequest(firstName = name, phoneNumber = mobile, email = email)
        // Resets the state to Empty before the request, so an earlier Success or Fail result
        // is cleared. That stops a stale toast or back navigation while the new request runs.
        profileViewModel.updateCustomerLiveData.value = CustomerState.Empty
        profileViewModel.updateCustomerData(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Empty is the starting value, so the result handling below does nothing until an
            // update has actually finished.
            val updateState = profileViewModel.updateCustomerLiveData.observeAsState(CustomerState.Empty)
            val deactivateAccountState =
                profileViewModel.deactivateContentLiveData.observeAsState(ProductDataResult.Empty)

            AstroTheme {
                // Keyed on Unit, so both loads start once when this content first enters
                // composition, not on each recomposition.
                LaunchedEffect(Unit) {
                    accountViewModel.loadAccountData()
                    profileViewModel.loadDeactivateAccountState()
                }

                // Any result other than Success, such as a load still running or a failed one,
                // falls through to the blank form below.
                val accountState = accountViewModel.addressListState.value
                if (accountState is DataResult.Success) {
                    val customer = accountState.data
                    // Null customer fields are passed as empty strings so the form always gets
                    // text.
                    EditAccountScreen(
                        name = customer.firstName ?: "",
                        email = customer.email ?: "",
                        phoneNumber = customer.phone ?: "",
                        onBackClicked = ::onBackClicked,
                        onCloseAccountClicked = ::onCloseAccountClicked,
                        onSaveAccountClicked = ::onSaveAccountClicked,
                        deactivateAccountState = deactivateAccountState.value
                    )
                } else {
                    // Keeps the same callbacks, so save and close still work while no customer
                    // data is available.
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

                // Each update result is handled once when it becomes the current state.
                when (updateState.value) {
                    is CustomerState.Fail -> {
                        // stringResource can only be called in composition, so the message is read
                        // here and not inside the LaunchedEffect coroutine.
                        val errorMessage = stringResource(R.string.account_edit_failed)
                        // Keyed on the state value, so the error is shown once for each new Fail
                        // result and not on every recomposition.
                        LaunchedEffect(updateState.value) {
                            showError(
                                findViewById(android.R.id.content),
                                Exception(errorMessage)
                            )
                        }
                    }
                    is CustomerState.Empty -> Unit
                    is CustomerState.Success -> {
                        // The toast is composed only while the state is Success, with 64 dp of
                        // bottom padding.
                        ToastMessage.Show(
                            message = stringResource(R.string.account_data_updated),
                            contentPadding = PaddingValues(bottom = 64.dp)
                        )
                        // Leaves the screen once after a successful update, keyed like the error
                        // effect above.
                        LaunchedEffect(updateState.value) {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

}
