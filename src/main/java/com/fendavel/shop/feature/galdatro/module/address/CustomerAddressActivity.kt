/*
 * Shows the customer's address list in Compose and routes user actions from that screen. The list
 * comes from AddressViewModel.addressState, which is reloaded on every resume. Update results
 * arrive separately on uiState and go to AddressUpdateStateHandler. handleEvent dispatches screen
 * events to add, set, edit or dismiss.
 */
package com.fendavel.shop.feature.galdatro.module.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.address2.AddressUpdateStateHandler
import app.address2.OpenAddAddressHandler
import app.util2.setLightStatusBar
import util.ValueUtils
import app.address3.AddressEvent
import app.address3.AddressScreen
import com.fendavel.shop.feature.galdatro.module.editaddress.EditAddressActivity
import customer.address.AddressSettingsSource
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AstroTheme

class CustomerAddressActivity : ComponentActivity() {

    private val addressViewModel by viewModel<AddressViewModel>()

    /**
     * Resolved from Koin only on first use, which is the first add-address event.
     */
    private val navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PortalNavigator>()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContent {
            AstroTheme {
                val uiState by addressViewModel.addressState.observeAsState()
                uiState.let {
                    // Loading and the initial null value render nothing; a failure shows an error
                    // on the root content view.
                    when(it) {
                        is AddressState.Success -> {
                            AddressScreen(customerAddressState = it, event = ::handleEvent)
                        }
                        is AddressState.Fail -> {
                            ValueUtils.showError(findViewById<View>(android.R.id.content), Exception(it.message))
                        }
                        else -> {}
                    }
                }
            }
        }
        // One handler instance receives every update result while the activity is at least
        // started, since LiveData delivers only then.
        AddressUpdateStateHandler(this).let { updateHandler ->
            addressViewModel.uiState.observe(this) {
                updateHandler.invoke(it)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        setLightStatusBar()
        // Fetching here rather than in onCreate reloads the list each time the activity comes
        // back, such as after the edit screen closes.
        addressViewModel.fetchCustomerAddresses()
    }

    private fun handleEvent(event: AddressEvent) {
        when (event) {
            is AddressEvent.AddAddress -> {
                navigator.navigate(AddressSettingsSource::class, OpenAddAddressHandler(this))
            }

            is AddressEvent.SetAddress -> {
                // Setting an address goes through the view model; its outcome comes back on
                // uiState, not addressState.
                addressViewModel.updateAddress(
                    customerAddress = event.customerAddressDataModel,
                    versionName = "2.17.2"
                )
            }

            is AddressEvent.EditAddress -> {
                with(Intent(this, EditAddressActivity::class.java)) {
                    // If an edit screen is already in the task, the activities above it are
                    // cleared instead of another one being stacked.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("addressDataModel", event.customerAddressDataModel)
                    startActivity(this)
                }
            }

            is AddressEvent.Dismiss -> {
                // Leaving goes by the normal back path.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
