/*
 * Holds the device attribute call's outcome; success defaults to false when the constructor omits
 * it.
 */
package com.fendavel.shop.data.device.network.response

data class DeviceFingerprintResponse(
    val success: Boolean? = false
)
