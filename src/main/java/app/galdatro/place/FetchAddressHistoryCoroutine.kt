/*
 * Loads the customer's saved addresses and publishes them to the view model. On success
 * placeSearchState gets the list, loadingState goes back to Idle and the first address is applied;
 * on failure placeSearchState gets the extracted error message.
 */
package app.galdatro.place

import app.errors.extractErrorMessage

internal suspend fun fetchAddressHistory(viewModel: SearchPlaceViewModel) {
    val result = viewModel.customerDataRepository.getCustomerAddresses()
    val error = result.exceptionOrNull()
    if (error == null) {
        val allCustomerAddressDataModels = result.getOrThrow()
        viewModel.placeSearchState.value = SearchPlaceResult.Success(allCustomerAddressDataModels)
        viewModel.loadingState.value = PlaceSearchState.Idle
        SearchPlaceViewModel.applyFirstAddress(viewModel, allCustomerAddressDataModels)
    } else {
        viewModel.placeSearchState.value = SearchPlaceResult.Failure(extractErrorMessage(error))
    }
}
