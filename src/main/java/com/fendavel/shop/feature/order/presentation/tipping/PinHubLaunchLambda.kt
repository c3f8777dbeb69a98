/*
 * Opens the PIN entry screen in input mode once the PIN host is available, and routes the returned
 * result to the launcher's registered callback.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.pin.PinHost
import app.pin.PinMode
import app.pin.PinIntentBuilder as PinNavigator

class PinHubLaunchLambda(
    private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: TippingActivity,
) : (PinHost) -> Unit {

    override fun invoke(hub: PinHost) {
        // The intent is built from the host's pinState, with the activity as context.
        resultLauncher.launch(
            PinNavigator.buildIntentForMode(
                hub.pinState,
                activity,
                PinMode.INPUT_PIN,
            ),
        )
    }
}
