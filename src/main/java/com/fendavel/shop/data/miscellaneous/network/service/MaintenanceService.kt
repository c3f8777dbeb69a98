/*
 * Fetches the status route as a raw ResponseBody, which the caller must read and decode.
 */
package com.fendavel.shop.data.miscellaneous.network.service

import retrofit2.http.GET

import okhttp3.ResponseBody

interface MaintenanceService {
    @GET("status")
    suspend fun getConfig(): ResponseBody
}
