/*
 * Finishes a login once the OTP step is done. It fetches the customer's status, saves it to the
 * session, and then reports identity and login analytics before publishing the result as UI state.
 * On success the customer info is written as user properties on the collectiveAnalytics tracker
 * and sent as a "login" event built from a CommonPropertyModel. If isNewBuyer is false, a Branch
 * LOGIN event is also logged. Observers of mutableUiState see Success only after every tracking
 * call has returned. On failure the function waits briefly, clears the loading flag and publishes
 * Fail.
 */
package auth.otp

import analytics.CommonPropertyModel
import app.analytics.events.LocationPhoneEvent
import app.analytics.events.PhoneNumberEvent
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import kotlinx.coroutines.delay
import analytics.branch.BranchParams
import tracking.setStringProperty
import util.orZero

/**
 * appsVersion is used only as the "App Version" user property, and the viewModel supplies every
 * use case, tracker and state holder used here.
 */
suspend fun FetchCurrentUserStatusSuspend(
  viewModel: CustomerOtpViewModel,
  appsVersion: String
) {
  // fetchUserStatus returns a Result, and fold runs exactly one of its two lambdas, so saving and
  // tracking happen only on success.
  val result = viewModel.otpFetchUserStatusUseCase.fetchUserStatus()
  // On failure the code waits 300 ms before it clears loading and publishes Fail with the error
  // message, or an empty string when there is none.
  result.fold(
    onSuccess = { info ->
      viewModel.userSession.saveCustomerInfo(info)
      viewModel.homeAnalytics.collectiveAnalytics.setIdentity(info.customerId.toString())

      val identityTracker = viewModel.homeAnalytics.collectiveAnalytics
      val name = info.firstName + " " + info.lastName
      val phone = info.phoneNumber ?: ""
      val email = info.email ?: ""
      val customerId = info.customerId.toString()
      val locationId = info.addresses?.firstOrNull()?.locationId.toString()
      setStringProperty(name, identityTracker, "Name")
      setStringProperty(phone, identityTracker, "Phone")
      setStringProperty(email, identityTracker, "Email")
      setStringProperty(customerId, identityTracker, "User ID")
      setStringProperty(customerId, identityTracker, "Identity")
      identityTracker.setAttribute("Login", BranchParams.BranchParam.BooleanParam(true))
      setStringProperty(appsVersion, identityTracker, "App Version")
      setStringProperty(locationId, identityTracker, "Location Id")
      identityTracker.setAttribute("MSG-whatsapp", BranchParams.BranchParam.BooleanParam(true))

      // The same user properties are written a second time
      val successTracker = viewModel.homeAnalytics.collectiveAnalytics
      val successName = info.firstName + " " + info.lastName
      val successPhone = info.phoneNumber ?: ""
      val successEmail = info.email ?: ""
      val successCustomerId = info.customerId.toString()
      val successLocationId = info.addresses?.firstOrNull()?.locationId.toString()
      setStringProperty(successName, successTracker, "Name")
      setStringProperty(successPhone, successTracker, "Phone")
      setStringProperty(successEmail, successTracker, "Email")
      setStringProperty(successCustomerId, successTracker, "User ID")
      setStringProperty(successCustomerId, successTracker, "Identity")
      successTracker.setAttribute("Login", BranchParams.BranchParam.BooleanParam(true))
      setStringProperty(appsVersion, successTracker, "App Version")
      setStringProperty(successLocationId, successTracker, "Location Id")
      successTracker.setAttribute("MSG-whatsapp", BranchParams.BranchParam.BooleanParam(true))

      val loginLocationId = info.addresses?.firstOrNull()?.locationId.orZero()
      val loginProperties = CommonPropertyModel(
        "login",
        "homepage",
        "login success",
        viewModel.screenSource,
        loginLocationId,
        "homepage",
        info.customerId
      )
      viewModel.homeAnalytics.collectiveAnalytics.track(
        "login",
        properties = PhoneNumberEvent(loginProperties, info.phoneNumber ?: "")
      )

      if (info.isNewBuyer == false) {
        // This runs only when isNewBuyer is exactly false, so a null or true value skips the
        // Branch event. With no saved address, locationId is null and toString() gives the text
        // "null", whereas the login event above passes the id through orZero.
        val branchLocationId = info.addresses?.firstOrNull()?.locationId.toString()
        val branchCustomerId = info.customerId.toString()
        val branchPhone = info.phoneNumber ?: ""
        // The Branch content object only describes the event and carries the metadata attached
        // below.
        val branchObject = BranchUniversalObject()
          .setTitle("User Login")
          .setContentDescription("User do login")
        // The Google Analytics client id is read from preferences and sent as custom metadata on
        // the Branch object.
        val metadata = ContentMetadata()
        metadata.addCustomMetadata(
          "google_analytics_client_id",
          viewModel.preference.getGoogleAnalyticsClientId()
        )
        branchObject.setContentMetadata(metadata)
        val instanceId = viewModel.preference.getInstanceId()
        // The event is logged with the single content object and the location, phone, customer and
        // instance ids.
        viewModel.otpAnalytics.branchAnalyticsEngine.logEvent(
          "LOGIN",
          "User do login",
          buo = listOf(branchObject),
          params = LocationPhoneEvent(branchLocationId, branchPhone, branchCustomerId, instanceId)
        )
      }

      viewModel.mutableUiState.value = UiState.Success(info)
    },
    onFailure = { error ->
      delay(300L)
      viewModel.mutableLoading.value = false
      viewModel.mutableUiState.value = UiState.Fail(error.message ?: "")
    }
  )
}
