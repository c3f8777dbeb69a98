/*
 * Shows a Compose screen for editing one customer address taken from the launching intent, and
 * turns the back, delete, edit-location and save actions into view model calls or navigation. The
 * address is pushed into the view model's address LiveData, which the composable observes. A null
 * address falls back to an empty CustomerAddressDataModel. Delete outcomes come back through
 * deleteResultLiveData and are shown as messages. Save outcomes are handled outside composition by
 * SaveStateEffectHandler.
 */
package com.fendavel.shop.feature.galdatro.module.editaddress

import customer.address.AddressSettingsSource
import app.addressedit.EditAddressLauncher
import app.addressedit.EditAddressViewModel
import app.addressedit.EditCustomerAddress
import app.addressedit.SaveStateEffectHandler
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import kotlinx.coroutines.launch
import app.message.MessageOverlay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import app.result.LoginResult
import app.result.LocationInstructionsResult

class EditAddressActivity : ComponentActivity() {

    private val viewModel  by viewModel<EditAddressViewModel>()

    private val portalNavigator by inject<PortalNavigator>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // API 33 and above use the typed getParcelable, and older versions use the untyped call
        // with a safe cast, so a missing or wrongly typed extra yields null either way.
        val addressDataModel  =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getParcelable("addressDataModel", CustomerAddressDataModel::class.java)
            } else {
                @Suppress("DEPRECATION") intent?.extras?.getParcelable("addressDataModel") as? CustomerAddressDataModel
            }

        // This runs on every onCreate, so after recreation the intent's address replaces whatever
        // the view model held; postValue delivers it asynchronously on the main thread.
        viewModel.addressLiveData.postValue(addressDataModel)

        setContent {
            val addressLiveData by viewModel.addressLiveData.observeAsState()
            val locationInstructionsLiveData by viewModel.locationInstructionsLiveData.observeAsState()
            val deleteResultLiveData by viewModel.deleteResultLiveData.observeAsState()

            // Show the outcome of a delete once, then reset the state
            when (val result = deleteResultLiveData) {
                is LoginResult.Fail -> {
                    MessageOverlay.showBannerMessage(result.message, 1, PaddingValues(bottom = 64.dp))
                    // Resetting to Loading sends later recompositions into the else branch, so the
                    // banner is not shown again.
                    viewModel.deleteResultLiveData.value = LoginResult.Loading
                }
                is LoginResult.Success -> {
                    MessageOverlay.showMessage(
                        getString(R.string.address_deleted_notification),
                        1,
                        PaddingValues(bottom = 64.dp)
                    )
                    viewModel.deleteResultLiveData.value = LoginResult.Loading
                    // The screen closes only after a successful delete, once its message has been
                    // queued.
                    onBackPressedDispatcher.onBackPressed()
                }
                else -> {}
            }
            // Fallbacks let the screen render before the address or the location instructions
            // arrive.
            EditCustomerAddress(
                customerAddressDataModel = addressLiveData ?: CustomerAddressDataModel(),
                locationInstructionsByCityId = locationInstructionsLiveData ?: LocationInstructionsResult.Loading,
                onBackClick = {
                    onBackPressedDispatcher.onBackPressed()
                },
                onDeleteAddressConfirmed = {
                    viewModel.viewModelScope.launch {
                        // The delete runs in viewModelScope, so it is tied to the view model's
                        // lifetime rather than to composition.
                        viewModel.deleteCustomerAddress(it)
                    }
                },
                onEditAddress = ::gotoMaps,
                onSaveAddress = {
                    viewModel.viewModelScope.launch {
                        viewModel.updateAddress(
                            it
                        )
                    }
                }

            )
        }
        // The observer is lifecycle-bound, so save results are delivered only while the activity
        // is at least started.
        viewModel.saveResultLiveData.observe(this, SaveStateEffectHandler(this))
    }

    private fun gotoMaps(it: CustomerAddressDataModel) {
        // The address currently being edited is handed to EditAddressLauncher together with this
        // activity, and the navigator resolves the target from the AddressSettingsSource class.
        portalNavigator.navigate(AddressSettingsSource::class, EditAddressLauncher(this, it))
    }
}
