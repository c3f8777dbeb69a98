/*
 * Fetches customer info and publishes the outcome to placeState, and on success also saves the
 * info to the user session.
 */
package app.galdatro.place

import app.result.CustomerInfoResult

internal class FetchCurrentUserStatusRunner (private val viewModel: EditModeSearchPlaceViewModel) { suspend fun run() { val result = viewModel.customerDataRepository.fetchCustomerInfo()
        // The state is set before the info is saved, and a failure without a message still posts
        // Fail.
        result.fold({ viewModel.placeState.value = CustomerInfoResult.Success(it); viewModel.userSession.saveCustomerInfo(it) }, { error -> viewModel.placeState.value = CustomerInfoResult.Fail(error.message.orEmpty()) }) } }
