/*
 * Handles the result map of a location permission request. If coarse or fine access was granted,
 * it checks the permission again through PermissionHelper. When that check fails, it starts the
 * helper's request flow with its retry, error-snackbar and intent-sender callbacks. Otherwise it
 * asks for a location and supplies a callback. When neither permission is granted, nothing
 * happens.
 */
package com.fendavel.shop.feature.home.view.activity

import app.home.listeners.ErrorSnackbarHandler
import app.home.listeners.IntentSenderLauncher
import app.home.listeners.LocationPermissionCallback
import app.home.listeners.RequestLocationAction
import callbacks.PermissionHelper

internal class LocationPermissionResultHandler(
    private val activity: CustomerHomeContainerActivity
) : Function1<Map<String, Boolean>, Unit> {
    override fun invoke(permissions: Map<String, Boolean>) {
        // A permission that is missing from the map counts as denied.
        val coarseGranted = permissions["android.permission.ACCESS_COARSE_LOCATION"] ?: false
        val fineGranted = permissions["android.permission.ACCESS_FINE_LOCATION"] ?: false
        if (coarseGranted || fineGranted) {
            if (!PermissionHelper.hasLocationPermission(activity)) {
                PermissionHelper.requestLocationPermission(activity, RequestLocationAction(activity), ErrorSnackbarHandler(activity), IntentSenderLauncher(activity))
            } else {
                PermissionHelper.requestLocation(activity, LocationPermissionCallback(activity))
            }
        }
    }
}
