/*
 * Describes the reverse geocode payload mapped by Gson, where data holds a list of candidate
 * results instead of one. Most properties are nullable and all have default values. This is why
 * the mapper reaches every value through safe calls and falls back to empty strings.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeResponse(
    val `data`: Data = Data(),
    val error: Error = Error(),
    val pagination: Any = Any()
) {
    /**
     * The results list can be null or empty. Both cases leave the mapper with no result.
     */
    data class Data(
        val results: List<Result>? = listOf()
    ) {
        /**
         * Each result has its own components, so choosing a result also fixes which ward, city and
         * street names are read.
         */
        data class Result(
            @SerializedName("addressComponents")
            val addressComponents: List<AddressComponent>? = listOf(),
            @SerializedName("formattedAddress")
            val formattedAddress: String? = "",
            val geometry: Geometry? = Geometry(),
            @SerializedName("placeId")
            val placeId: String? = "",
            val types: List<String>? = listOf()
        ) {
            data class Geometry(
                val bounds: Bounds? = Bounds(),
                val location: Location? = Location(),
                @SerializedName("locationType")
                val locationType: String? = "",
                @SerializedName("viewport")
                val viewport: Viewport? = Viewport()
            ) {
                /**
                 * Bounds is not read by the mapper. Only location is used for coordinates.
                 */
                data class Bounds(
                    @SerializedName("northeast")
                    val northeast: Northeast? = Northeast(),
                    @SerializedName("southwest")
                    val southwest: Southwest? = Southwest()
                )
            }
        }
    }
}
