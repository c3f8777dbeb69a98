/*
 * Builds the login screen in Compose from state the activity supplies: the phone entry form, the
 * prominent disclosure bottom sheet and the app update banner, drawn in that order. Each State
 * field is read through .value inside the composable, so a change to any of them recomposes the
 * screen. The callbacks are small classes bound to the activity or its view model, and they are
 * built anew on each recomposition.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import app.activitysheet.UpdateBanner
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import app.login.viewmodel.LoginNavEvent
import app.fenmerix.LoginScreen
import app.login2.ProminentDisclosureBottomSheet
import app.login2.ProminentDisclosureState
import theme.ThemeAccess

class LoginScreenContent(
    val activity: CustomerLoginActivity,
    val phoneNumber: State<String>,
    val isLoading: State<Boolean>,
    val uiState: State<LoginNavEvent>,
    val isButtonEnabled: State<Boolean>,
    val showProgress: State<Boolean>,
    val isUpdateDialogShown: State<Boolean>,
    val appUpdateInfo: State<AppUpdateInfo?>,
) {
    /**
     * This is an extension on ThemeAccess, so it can only be called where a ThemeAccess receiver
     * is in scope.
     */
    @Composable
    fun ThemeAccess.Content() {
            LoginScreen(
                phoneNumber = phoneNumber.value,
                isLoading = isLoading.value,
                uiState = uiState.value,
                isButtonEnabled = isButtonEnabled.value,
                showProgress = showProgress.value,
                onBackPressed = OnBackPressedRef(activity.onBackPressedDispatcher),
                onNextClick = LoginButtonFunction(activity),
                onCustomerCareClick = CustomerCareFunction(activity),
                onLoginAsGuestClicked = LoginAsGuestClickedRef(activity),
                isInvalidNumber = ValidateNumberRef(activity.viewModel)
            )

            // login - prominent disclosure
            val disclosureState = activity.viewModel.prominentDisclosureState.observeAsState().value
                ?: ProminentDisclosureState.HiddenState
            // The disclosure LiveData has no value until it is first set. A null reading therefore
            // falls back to HiddenState, and the sheet stays hidden.
            ProminentDisclosureBottomSheet(
                state = disclosureState,
                onEvent = ProminentDisclosureRef(activity),
            )

            // With no update info, every fallback applies: both update flags are false and the
            // title and message are empty. Dismissing does nothing, because the dismiss action is
            // NoOpAction.
            UpdateBanner(
                isVisible = isUpdateDialogShown.value,
                isMandatoryUpdate = appUpdateInfo.value?.isForceUpdate ?: false,
                isNonMandatoryUpdate = appUpdateInfo.value?.isOptionalUpdate ?: false,
                title = appUpdateInfo.value?.title ?: "",
                alertMessage = appUpdateInfo.value?.text ?: "",
                openAppStore = GotoPlaystoreRef(activity),
                dismissAlert = NoOpAction
            )
    }
}
