/*
 * Models place autocomplete results in two parts: a google section holding predictions and a list
 * of locations with ids, names, addresses and coordinates. Every property has a default, so each
 * level can be built with no arguments and starts empty or zero.
 */
package com.fendavel.shop.data.location.model

data class PlaceAutoCompleteDataModel(
    val google: GoogleData = GoogleData(),
    val location: List<LocationData> = emptyList()
) {

    data class LocationData(
        val locationAddress: String = "",
        val locationId: Int = 0,
        val locationLatitude: String = "",
        val locationLongitude: String = "",
        val locationName: String = ""
    )

    data class GoogleData(
        val predictions: List<PredictionData> = emptyList()
    ) {

        /**
         * Only description, placeId and structuredFormatting are public; the matched substrings,
         * terms and types are private and unreadable outside this class.
         */
        data class PredictionData(
            val description: String = "",
            private val matchedSubstring: List<MatchedSubstring> = emptyList(),
            val placeId: String = "",
            val structuredFormatting: StructuredFormatting = StructuredFormatting(),
            private val terms: List<Term> = emptyList(),
            private val types: List<String> = emptyList()
        )

        data class StructuredFormatting(
            val mainText: String = "",
            private val mainTextMatchedSubstrings: List<MainTextMatchedSubstring> = emptyList(),
            private val secondaryText: String = ""
        ) {

            data class MainTextMatchedSubstring(
                private val length: Int = 0
            )
        }

        data class MatchedSubstring(
            private val length: Int? = 0
        )

        data class Term(
            private val offset: Int = 0,
            private val value: String = ""
        )
    }
}
