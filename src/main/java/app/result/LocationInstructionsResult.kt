/*
 * Loading, success with the list of location instruction models, or failure with a message, with
 * no idle case.
 */
package app.result

import com.fendavel.shop.data.location.model.LocationInstructionDataModel

sealed class LocationInstructionsResult {
    object Loading : LocationInstructionsResult()
    data class Success(val instructionDataModels: List<LocationInstructionDataModel>) :
        LocationInstructionsResult()

    data class Fail(val message: String) : LocationInstructionsResult()
}
