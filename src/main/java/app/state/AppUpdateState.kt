/*
 * App update check outcome: idle, success with update info, or failure with the thrown error.
 */
package app.state

import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo

sealed class AppUpdateState {
    object Idle : AppUpdateState()
    data class Success(val appUpdateInfo: AppUpdateInfo) : AppUpdateState()
    data class Fail(val error: Throwable) : AppUpdateState()
}
