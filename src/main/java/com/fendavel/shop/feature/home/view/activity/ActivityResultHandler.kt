/*
 * Handles the result of a launched activity. Any result code other than 101 clears the pin
 * bottom-sheet status in preferences. A 101 result that carries intent data stores a success
 * snackbar built from the "ArgMessage" extra, then asks the view model to restore it.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.activity.result.ActivityResult
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.fendavel.shop.data.notification.model.SnackbarType

class ActivityResultHandler(private val activity: CustomerHomeContainerActivity) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // 101 is the only code treated as success, so every other code, including a cancel, takes
        // this early return.
        if (result.resultCode != 101) {
            val initialFlag = CustomerHomeContainerActivity.INITIAL_FLAG
            activity.homeViewModel.appPreference.setBottomSheetPinStatus(false)
            return
        }

        val data = result.data ?: return
        // A missing message becomes an empty string, so the success snackbar is still saved.
        val message = data.getStringExtra("ArgMessage") ?: ""

        val initialFlag2 = CustomerHomeContainerActivity.INITIAL_FLAG
        val homeViewModel = activity.homeViewModel
        homeViewModel.appPreference.putObject(
            HomeSnackbarDataModel(
                message,
                SnackbarType.SUCCESS
            ),
            "snackbar_data"
        )
        activity.homeViewModel.restoreSnackbar()
    }
}
