/*
 * Carries device, app and session attributes as the single request body sent to the device
 * attribute endpoint.
 */
package com.fendavel.shop.data.device.network.request

/**
 * Every property is private, so other Kotlin code cannot read values back after construction; all
 * are non-null with no defaults, so callers must supply each one, and root, emulator, jailbreak,
 * appCloner and gpsSpoofers are true/false flags.
 */
data class DeviceFingerprintRequest(
    private val appCloner: Boolean,
    private val appVersion: String,
    private val batteryLevel: String,
    private val deviceId: String,
    private val deviceType: String,
    private val emulator: Boolean,
    private val firstInstallDate: String,
    private val geolocation: String,
    private val gpsCoordinates: String,
    private val gpsSpoofers: Boolean,
    private val isp: String,
    private val jailbreak: Boolean,
    private val macAddress: String,
    private val os: String,
    private val root: Boolean,
    private val sessionDuration: String,
    private val timezone: String,
    private val touchscreenInteractions: String,
    private val typingSpeed: String,
    private val authenticationLogin: String,
    private val astroId: String,
    private val orderId: String,
    private val adsId: String,
    private val ipAddress: String,
)
