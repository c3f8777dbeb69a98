/*
 * Asks the onboarding repository whether an update exists for the view model's versionName. It
 * posts AppUpdateState.Success with the update info, or AppUpdateState.Fail carrying the whole
 * exception, to ageUpdateLiveData.
 */
package app.home.viewmodel

import app.state.AppUpdateState

class GetAppVersionContinuation(
    private val viewModel: CustomerHomeContainerViewModel
) {
    suspend fun invoke() {
        val result = viewModel.onBoardingRepository.checkAppUpdate(viewModel.versionName)
        result.fold(
            onSuccess = { appUpdateInfo ->
                viewModel.ageUpdateLiveData.value = AppUpdateState.Success(appUpdateInfo)
            },
            onFailure = { exception ->
                viewModel.ageUpdateLiveData.value = AppUpdateState.Fail(exception)
            }
        )
    }
}
