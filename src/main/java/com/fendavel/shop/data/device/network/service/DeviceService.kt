/*
 * Declares the one call that posts a device fingerprint and returns its outcome inside the shared
 * response wrapper.
 */
package com.fendavel.shop.data.device.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.device.network.request.DeviceFingerprintRequest
import com.fendavel.shop.data.device.network.response.DeviceFingerprintResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceService {
    /**
     * The path has no leading slash, so it is appended to the base URL; being suspend, it must be
     * called from a coroutine.
     */
    @POST("accounts/v1/device/attribute")
    suspend fun sendDeviceFingerPrint(
        @Body request: DeviceFingerprintRequest
    ): BaseResponseModel<DeviceFingerprintResponse>
}
