/*
 * Passes the activity's service provider a SetupPinHandler, built from the given result launcher
 * and the activity, under the PinHost class through withInstance. The launcher must already exist
 * when this runs.
 */
package com.fendavel.shop.feature.home.view.activity

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.home.listeners.SetupPinHandler
import app.pin.PinHost

internal class RegisterActivityResultAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: CustomerHomeContainerActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.serviceProvider.withInstance(PinHost::class, SetupPinHandler(launcher, activity))
    }
}
