/*
 * Loads location instructions and publishes either a rebuilt list or the extracted error message
 * to currentLocationState.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.LocationInstructionsResult
import util.ValueUtils
import com.fendavel.shop.data.location.model.LocationInstructionDataModel

internal suspend fun fetchLocationInstruction(viewModel: SearchPlaceViewModel) {
    val result = viewModel.locationRepository.getInstructions()
    val error = result.exceptionOrNull()
    if (error == null) {
        val allLocationInstructions = result.getOrThrow()
        // Sized to the source list because each instruction maps to exactly one output entry, in
        // the same order.
        val allLocationInstructions2 = ArrayList<LocationInstructionDataModel>(allLocationInstructions.size)
        for (model in allLocationInstructions) {
            val id = model.id
            // The id goes through ValueUtils.wrap, and a null name or address becomes an empty
            // string, so the published models never hold null in those two fields.
            val outerType = LocationInstructionDataModel(ValueUtils.wrap(id), model.name ?: "", model.address ?: "")
            allLocationInstructions2.add(outerType)
        }
        viewModel.currentLocationState.value = LocationInstructionsResult.Success(allLocationInstructions2)
    } else {
        viewModel.currentLocationState.value = LocationInstructionsResult.Fail(extractErrorMessage(error))
    }
}
