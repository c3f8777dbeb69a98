/*
 * Saves an edited customer address and reports the outcome through the view model. run copies the
 * address model into a request and sends it to the repository, keyed by the address id. It then
 * posts Idle on success or Fail with an extracted message on error. Success also pushes the
 * signed-in customer's details and this address id to the collective analytics as user properties.
 */
package app.address2

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import com.fendavel.shop.feature.galdatro.module.address.AddressViewModel
import app.analytics.AnalyticsUtil
import analytics.branch.BranchParams
import app.errors.extractErrorMessage
import app.result.ProfileResult
import app.text.StringJoiner

class UpdateCustomerAddressAction(
    private val viewModel: AddressViewModel,
    private val model: CustomerAddressDataModel,
    private val appVersion: String
) {
    /**
     * Must be called from a coroutine because the repository update suspends; uiState changes only
     * after that call returns, so until then the screen keeps whatever state it already had.
     */
    suspend fun run() {
        val repository = viewModel.repository
        // Field-by-field copy of the model; isDefault is taken from the model's labelAddress, and
        // the id goes both into the request body and, as text, into the path key below.
        val request = CustomerAddressRequest(
            addressId = model.id,
            customerId = model.customerId,
            customerName = model.fullName,
            customerPhone = model.phone,
            address = model.address,
            latitude = model.latitude,
            longitude = model.longitude,
            subdistrict = model.subDistrict,
            district = model.district,
            city = model.city,
            province = model.province,
            zipCode = model.zip,
            isDefault = model.labelAddress,
            shippingInstruction = model.shippingInstruction,
            description = model.description,
            placeName = model.placeName
        )

        val result = repository.updateCustomerAddress(model.id.toString(), request)
        // Success posts Idle, which AddressUpdateStateHandler answers by finishing the activity,
        // then records analytics. The name is first name, a space, then last name. A missing phone
        // or email becomes an empty string, a missing customer makes the id the text "null", and
        // that id is sent under both User ID and Identity. Failure posts only Fail and records no
        // analytics.
        result.fold(
            onSuccess = {
                viewModel.uiState.setValue(ProfileResult.Idle)

                //Analytics
                val analytics = viewModel.analytics
                val userName = StringJoiner.concat(
                    viewModel.session.customerInfo()?.firstName,
                    " ",
                    viewModel.session.customerInfo()?.lastName
                )
                val userPhone =
                    viewModel.session.customerInfo()?.phoneNumber ?: ""
                val userEmail =
                    viewModel.session.customerInfo()?.email ?: ""
                val userId =
                    viewModel.session.customerInfo()?.customerId.toString()
                val addressId = model.id.toString()

                AnalyticsUtil.registerCallback(
                    userName,
                    analytics.collectiveAnalytics,
                    "Name"
                )
                AnalyticsUtil.registerCallback(
                    userPhone,
                    analytics.collectiveAnalytics,
                    "Phone"
                )
                AnalyticsUtil.registerCallback(
                    userEmail,
                    analytics.collectiveAnalytics,
                    "Email"
                )
                AnalyticsUtil.registerCallback(
                    userId,
                    analytics.collectiveAnalytics,
                    "User ID"
                )
                AnalyticsUtil.registerCallback(
                    userId,
                    analytics.collectiveAnalytics,
                    "Identity"
                )
                analytics.collectiveAnalytics.setUserProperty("Login", BranchParams.Value.BooleanParam(true))
                AnalyticsUtil.registerCallback(
                    appVersion,
                    analytics.collectiveAnalytics,
                    "App Version"
                )
                AnalyticsUtil.registerCallback(
                    addressId,
                    analytics.collectiveAnalytics,
                    "Location Id"
                )
                analytics.collectiveAnalytics.setUserProperty("MSG-whatsapp", BranchParams.Value.BooleanParam(true))
            },
            onFailure = { error ->
                val errorMsg = error.extractErrorMessage()
                viewModel.uiState.setValue(ProfileResult.Fail(errorMsg))
            }
        )
    }
}
