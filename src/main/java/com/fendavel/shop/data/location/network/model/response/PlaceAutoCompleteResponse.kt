/*
 * Carries two result sets side by side in one autocomplete reply: place predictions under google
 * and a list of location records. Each level nests the next as inner data classes. Every property
 * is nullable yet has a non-null default, so a missing key yields an empty value, but readers
 * still need null checks.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class PlaceAutoCompleteResponse(
  val google: GoogleResponseData? = GoogleResponseData(),
  val location: List<LocationResponseData>? = listOf()
) {
  data class GoogleResponseData(
    val predictions: List<PredictionResponse>? = listOf()
  ) {
    data class PredictionResponse(
      val description: String? = "",
      @SerializedName("matchedSubstrings")
      val matchedSubstrings: List<MatchedSubstring>? = listOf(),
      @SerializedName("placeId")
      val placeId: String? = "",
      @SerializedName("structuredFormatting")
      val structuredFormatting: StructuredFormatting? = StructuredFormatting(),
      val terms: List<Term>? = listOf(),
      val types: List<String>? = listOf()
    ) {
      /**
       * Only the match length is mapped; any other key in the payload is ignored.
       */
      data class MatchedSubstring(
        val length: Int? = 0
      )

      data class StructuredFormatting(
        @SerializedName("mainText")
        val mainText: String? = "",
        @SerializedName("mainTextMatchedSubstrings")
        val mainTextMatchedSubstrings: List<MainTextMatchedSubstring>? = listOf(),
        @SerializedName("secondaryText")
        val secondaryText: String? = ""
      ) {
        data class MainTextMatchedSubstring(
          val length: Int? = 0
        )
      }

      /**
       * Each term pairs a text value with its offset.
       */
      data class Term(
        val offset: Int? = 0,
        val value: String? = ""
      )
    }
  }

  /**
   * Coordinates arrive as strings and must be parsed before use; the coverage area is untyped, so
   * Gson fills it with generic maps, lists or primitives.
   */
  data class LocationResponseData(
    val locationAddress: String? = "",
    val locationCoverageArea: Any? = null,
    val locationId: Int? = 0,
    val locationLatitude: String? = "",
    val locationLongitude: String? = "",
    val locationName: String? = ""
  )
}
