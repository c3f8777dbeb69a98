/*
 * Turns an activity result from the PIN flow into follow-up work on SettingPinActivity; being a
 * function type, it can be handed straight to a result launcher.
 */
package com.fendavel.shop.feature.account.view.activity

import androidx.activity.result.ActivityResult
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.fendavel.shop.data.notification.model.SnackbarType

class SettingPinResultHandler(
    private val activity: SettingPinActivity,
) : (ActivityResult) -> Unit {

    override fun invoke(
        result: ActivityResult
    ) {
        // 101 may carry a message shown as a success snackbar; 102 only closes the screen
        when (result.resultCode) {
            101 -> result.data?.let {
                it.getStringExtra("ArgMessage")?.let { message ->
                    val dataModel = HomeSnackbarDataModel(message, SnackbarType.SUCCESS)
                    // The snackbar is only saved under the snackbar_data key here, not displayed,
                    // because the screen finishes right after.
                    activity.viewModel.appPreference.putObject(
                        dataModel,
                        "snackbar_data"
                    )
                }
                // Reached only when the result carries data: a 101 with null data leaves the
                // activity open, while a missing message still finishes it.
                activity.finish()
            }

            102 -> {
                activity.finish()
            }

            else -> {}
        }
    }
}
