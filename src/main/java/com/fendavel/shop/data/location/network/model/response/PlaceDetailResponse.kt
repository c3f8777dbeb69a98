/*
 * Describes the place detail payload mapped by Gson, where data wraps one result that carries
 * address components, formatted address, name, place id and geometry. Its fields are non-null and
 * have no defaults, so the mapper reads them without null checks.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class PlaceDetailResponse(
    val `data`: Data,
    val error: Error,
    val pagination: Any
) {
    data class Data(
        val result: Result
    ) {
        data class Result(
            @SerializedName("addressComponents")
            val addressComponents: List<AddressComponent>,
            @SerializedName("formattedAddress")
            val formattedAddress: String,
            val geometry: Geometry,
            val name: String,
            @SerializedName("placeId")
            val placeId: String
        ) {
            data class Geometry(
                val location: Location,
                val viewport: Viewport
            )
        }
    }
}
