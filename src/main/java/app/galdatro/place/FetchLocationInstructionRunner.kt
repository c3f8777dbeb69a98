/*
 * Loads location instructions from the repository and publishes them to searchSelectionState, as
 * Success with mapped models or as Fail with the extracted error message.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.LocationInstructionsResult
import app.utils.toSafeId
import com.fendavel.shop.data.location.model.LocationInstructionDataModel

internal class FetchLocationInstructionRunner (private val viewModel: EditModeSearchPlaceViewModel) { suspend fun run() { val result = viewModel.locationRepository.getInstructions()
        // Each API item becomes a data model whose id goes through toSafeId, with a null name or
        // address replaced by empty text.
        result.fold({ apiResults -> val mappedResults = apiResults.map { LocationInstructionDataModel(it.id.toSafeId(), it.name.orEmpty(), it.address.orEmpty()) }
            viewModel.searchSelectionState.value = LocationInstructionsResult.Success(mappedResults) }, { error -> viewModel.searchSelectionState.value = LocationInstructionsResult.Fail(error.extractErrorMessage()) }) } }
