/*
 * Converts a nullable place-autocomplete network response into a data model. Missing strings
 * become empty strings and missing lists become empty lists. For example, a response whose google
 * section is null still produces a GoogleData object, with an empty predictions list.
 */
package app.location.mapper

import util.orZero
import com.fendavel.shop.data.location.model.PlaceAutoCompleteDataModel
import com.fendavel.shop.data.location.network.model.response.PlaceAutoCompleteResponse

fun PlaceAutoCompleteResponse.mapToDataModel(): PlaceAutoCompleteDataModel {
    return PlaceAutoCompleteDataModel(
        google = PlaceAutoCompleteDataModel.GoogleData(
            predictions = google?.predictions?.map {
                // Every nested list, including matched substrings, terms and types, falls back to
                // empty. As a result, a prediction with no structuredFormatting still gets a
                // StructuredFormatting with empty main and secondary text.
                PlaceAutoCompleteDataModel.GoogleData.PredictionData(
                    description = it.description.orEmpty(),
                    matchedSubstring = it.matchedSubstrings?.map { substring ->
                        PlaceAutoCompleteDataModel.GoogleData.MatchedSubstring(
                            length = substring.length.orZero()
                        )
                    }.orEmpty(),
                    placeId = it.placeId.orEmpty(),
                    structuredFormatting = PlaceAutoCompleteDataModel.GoogleData.StructuredFormatting(
                        mainText = it.structuredFormatting?.mainText.orEmpty(),
                        mainTextMatchedSubstrings = it.structuredFormatting?.mainTextMatchedSubstrings?.map { substring ->
                            PlaceAutoCompleteDataModel.GoogleData.StructuredFormatting.MainTextMatchedSubstring(
                                length = substring.length.orZero()
                            )
                        }.orEmpty(),
                        secondaryText = it.structuredFormatting?.secondaryText.orEmpty()
                    ),
                    terms = it.terms?.map { t ->
                        PlaceAutoCompleteDataModel.GoogleData.Term(
                            offset = t.offset.orZero(),
                            value = t.value.orEmpty()
                        )
                    }.orEmpty(),
                    types = it.types.orEmpty()
                )
            }.orEmpty()
        ),
        location = location?.map {
            // Latitude and longitude remain strings, so a missing coordinate becomes an empty
            // string rather than a number.
            PlaceAutoCompleteDataModel.LocationData(
                locationAddress = it.locationAddress.orEmpty(),
                locationId = it.locationId.orZero(),
                locationLatitude = it.locationLatitude.orEmpty(),
                locationLongitude = it.locationLongitude.orEmpty(),
                locationName = it.locationName.orEmpty()
            )
        }.orEmpty()
    )
}
