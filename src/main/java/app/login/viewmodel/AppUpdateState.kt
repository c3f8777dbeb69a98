/*
 * Loading, a fetched update-info result, or the error from an update check.
 */
package app.login.viewmodel

import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo

sealed class AppUpdateState {
    object Loading : AppUpdateState()
    data class Success(val appUpdateInfo: AppUpdateInfo) : AppUpdateState()
    data class Fail(val error: Throwable) : AppUpdateState()
}
