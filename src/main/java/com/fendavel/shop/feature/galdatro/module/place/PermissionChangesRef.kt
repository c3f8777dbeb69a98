/*
 * Reacts to a permission change by checking location permission on the activity. Without it,
 * PermissionHelper starts a request with three handlers built on the activity. With it,
 * DetectLocationReference runs through PermissionHelper.withPermission.
 */
package com.fendavel.shop.feature.galdatro.module.place

import callbacks.PermissionHelper
import app.galdatro.place.DetectLocationReference
import app.galdatro.place.LocationSettingsLauncher
import app.galdatro.place.SearchPlaceErrorHandler
import app.galdatro.place.ShowLocationPermissionAction

class PermissionChangesRef(private val receiver: SearchPlaceActivity) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            if (!PermissionHelper.hasPermission(this)) {
                PermissionHelper.requestPermission(
                    this,
                    ShowLocationPermissionAction(this),
                    SearchPlaceErrorHandler(this),
                    LocationSettingsLauncher(this)
                )
            } else {
                PermissionHelper.withPermission(this, DetectLocationReference(this))
            }
        }
    }
}
