package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The defaults let ReverseGeocodeResponse() be built with no arguments, and its results list is
 * then empty.
 */
data class ReverseGeocodeResponse(
    val `data`: Data = Data(),
    val error: Error = Error(),
    val pagination: Any = Any()
) {
    data class Data(
        val results: List<Result>? = listOf()
    ) {
        /**
         * All fields are nullable despite their defaults, so the mapper null-checks every step
         * from results down to location.
         */
        data class Result(
            @b_2("addressComponents")
            val addressComponents: List<AddressComponent>? = listOf(),
            @b_2("formattedAddress")
            val formattedAddress: String? = "",
            val geometry: Geometry? = Geometry(),
            @b_2("placeId")
            val placeId: String? = "",
            val types: List<String>? = listOf()
        ) {
            data class Geometry(
                val bounds: Bounds? = Bounds(),
                val location: Location? = Location(),
                @b_2("locationType")
                val locationType: String? = "",
                @b_2("viewport")
                val viewport: Viewport? = Viewport()
            ) {
                data class Bounds(
                    @b_2("northeast")
                    val northeast: Northeast? = Northeast(),
                    @b_2("southwest")
                    val southwest: Southwest? = Southwest()
                )
            }
        }
    }
}
