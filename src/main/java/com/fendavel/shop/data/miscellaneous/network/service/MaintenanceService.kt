package com.fendavel.shop.data.miscellaneous.network.service

import retrofit2.http.GET

import ub0.f0_2

interface MaintenanceService {
    /**
     * The body is returned directly, so a non-2xx status throws instead of returning.
     */
    @GET("status")
    suspend fun getConfig(): f0_2
}
