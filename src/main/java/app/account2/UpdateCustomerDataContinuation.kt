/*
 * Sends a customer profile update and posts Success with the returned data, or Fail with the
 * extracted message, to updateCustomerLiveData. On success it also copies the new profile into the
 * analytics client's user attributes, after the LiveData has been posted.
 */
package app.account2

import com.fendavel.shop.data.customer.network.model.request.CustomerDataRequest
import app.errors.extractErrorMessage
import analytics.branch.BranchParams
import app.state3.CustomerState
import tracking.setStringProperty

suspend fun updateCustomerData(viewModel: EditAccountViewModel, customerDataRequest: CustomerDataRequest) {
    viewModel.customerDataRepository.updateCustomerData(customerDataRequest)
        .onSuccess { customerData ->
            viewModel.updateCustomerLiveData.postValue(CustomerState.Success(customerData))

            // String templates print null as "null", so firstName "Ana" with lastName null gives
            // "Ana null".
            val name = "${customerData.firstName} ${customerData.lastName}"
            val phone = customerData.phoneNumber
            val email = customerData.email
            val id = customerData.id.toString()
            // Takes the first saved address in the session; a missing customer, an empty list or a
            // null locationId yields the string "null".
            val locationId = viewModel.userSession.getCustomerInfo()?.addresses?.firstOrNull()?.locationId.toString()

            // Push the updated customer profile to the analytics client
            val collectiveAnalytics = viewModel.accountAnalytics.collectiveAnalytics
            setStringProperty(name, collectiveAnalytics, "Name")
            setStringProperty(phone, collectiveAnalytics, "Phone")
            setStringProperty(email, collectiveAnalytics, "Email")
            // The same id string is recorded under both Identity and User ID.
            setStringProperty(id, collectiveAnalytics, "Identity")
            setStringProperty(id, collectiveAnalytics, "User ID")
            // Login is set to false on each successful profile update.
            collectiveAnalytics.setAttribute("Login", BranchParams.BranchParam.BooleanParam(false))
            setStringProperty("2.17.2", collectiveAnalytics, "App Version")
            setStringProperty(locationId, collectiveAnalytics, "Location ID")
            collectiveAnalytics.setAttribute("MSG-whatsapp", BranchParams.BranchParam.BooleanParam(true))
        }.onFailure { throwable ->
            viewModel.updateCustomerLiveData.postValue(CustomerState.Fail(extractErrorMessage(throwable)))
        }
}
