/*
 * Declares the Retrofit calls for the backend's location endpoints: a list of location
 * instructions, place autocomplete, place detail, and reverse geocoding by coordinate or by place
 * id. Retrofit generates the implementation, and every call is a suspend function that returns the
 * parsed body directly, so HTTP failures reach the caller as exceptions rather than as a status
 * value. All maps calls send the caller's screen value in the X-SCREEN header. Autocomplete and
 * place detail both take a session_token, so a caller can send the same token on both calls.
 */
package com.fendavel.shop.data.location.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponsePaginationModel
import com.fendavel.shop.data.location.network.model.response.LocationInstructionNetworkModel
import com.fendavel.shop.data.location.network.model.response.PlaceAutoCompleteResponse
import com.fendavel.shop.data.location.network.model.response.PlaceDetailResponse
import com.fendavel.shop.data.location.network.model.response.ReverseGeocodeResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LocationService {

    @GET("api/location/instruction")
    suspend fun getLocationInstruction(): List<LocationInstructionNetworkModel>

    /**
     * Latitude and longitude go out as strings, so the caller chooses their formatting; the
     * country value is sent under the components query key.
     */
    @GET("api/location/maps/autocomplete")
    suspend fun getPlaceAutoComplete(
        @Header("X-SCREEN") screenParamHeader: String,
        @Query("input") query: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("session_token") sessionTokenId: String,
        @Query("radius") radiusDefaultValue: Int,
        @Query("region") region: String,
        @Query("components") country: String,
        @Query("language") language: String
    ): BaseResponsePaginationModel<PlaceAutoCompleteResponse?>

    @GET("api/location/maps/place-detail")
    suspend fun getPlaceDetailById(
        @Header("X-SCREEN") screenParamHeader: String,
        @Query("place_id") id: String,
        @Query("session_token") sessionTokenId: String,
        @Query("fields") fields: String,
        @Query("region") region: String,
        @Query("language") language: String
    ): PlaceDetailResponse

    /**
     * The coordinate string travels in the parameter named id but is sent as the latLng query key.
     */
    @GET("api/location/maps/reverse-geocode")
    suspend fun reverseGeocodeByCoordinate(
        @Header("X-SCREEN") screenParamHeader: String,
        @Query("latLng") id: String,
    ): ReverseGeocodeResponse

    /**
     * Uses the same path as the coordinate lookup but sends the placeId query key instead.
     */
    @GET("api/location/maps/reverse-geocode")
    suspend fun reverseGeocodeByPlaceId(
        @Header("X-SCREEN") screenParamHeader: String,
        @Query("placeId") placeId: String,
    ): ReverseGeocodeResponse

}
