/*
 * On back press, saves the address held in addressUpdateState to the app preferences as JSON when
 * that state is Success, and then finishes the activity.
 */
package renmevio

import androidx.activity.OnBackPressedCallback
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import com.google.gson.Gson
import app.result.AddressListResult

internal class SaveAddressOnBackCallback(
    private val activity: LocationActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Persist the currently loaded address before leaving the screen
        val viewModel = activity.viewModel
        val current = viewModel.addressUpdateState.value
        // In any other state, such as loading or failure, nothing is saved, but the activity still
        // finishes.
        if (current is AddressListResult.Success) {
            val preference = viewModel.appPreference
            preference.setCustomerDataAddress(
                Gson().toJson(current.customerAddressDataModel))
        }

        activity.finish()
    }
}
