/*
 * Acts on place-detail results. A failure shows its message as an error on the activity's content
 * view, and Idle does nothing.
 */
package app.galdatro.place

import android.view.View
import logging.ErrorLogger
import app.result.AddressListResult
import app.ui.showError
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

internal class EditModeSearchPlaceStateObserver(
        private val activity: EditModeSearchPlaceActivity
) : (AddressListResult) -> Unit {
    override fun invoke(resultState: AddressListResult) {
        when (resultState) {
            is AddressListResult.Fail -> activity.findViewById<View>(android.R.id.content).showError(Exception(resultState.message))
            is AddressListResult.Idle -> {}
            is AddressListResult.Success -> {
                // A success is passed to submitAddress only when its model is not flagged
                // isInitial. Any other result type is only logged.
                if (!resultState.customerAddressDataModel.isInitial) {
                    activity.viewModel.submitAddress(resultState.customerAddressDataModel)
                }
            }
            else -> ErrorLogger.log("placeDetailByIdState $resultState")
        }
    }
}
