/*
 * Loads location instructions and posts either the mapped list or an error message to
 * locationInstructionsLiveData.
 */
package app.addressedit

import app.errors.extractErrorMessage
import app.result.LocationInstructionsResult
import com.fendavel.shop.data.location.model.LocationInstructionDataModel
import util.orZero

/**
 * Coroutine for fetching Location Instructions
 * */
suspend fun EditAddressViewModel.FetchLocationInstructionCoroutine() {
    val result = locationRepository.getInstructions()
    val error = result.exceptionOrNull()

    if (error == null) {
        // getOrThrow cannot throw here because the error was null. Null names and addresses become
        // empty strings, and each id goes through orZero.
        locationInstructionsLiveData.value = LocationInstructionsResult.Success(
            result.getOrThrow().map {
                LocationInstructionDataModel(
                    id = it.id.orZero(),
                    name = it.name ?: "",
                    address = it.address ?: ""
                )
            }
        )
    } else {
        locationInstructionsLiveData.value =
            LocationInstructionsResult.Fail(extractErrorMessage(error))
    }
}
