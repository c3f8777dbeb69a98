/*
 * Runs as a no-argument callback on AstroBalanceActivity. The Idle write comes first, so the
 * shared CheckoutSection is cleared before the serviceDelegate navigates. The result launcher
 * travels inside a PinSetupLauncher together with the activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection
import app.pin.PinHost

/***
 * Resets the section state and hands the result launcher to the PinHost feature
 */
class AstroBalanceEmptyAction(private val activity: AstroBalanceActivity, private val state: MutableState<CheckoutSection>, private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>):
    () -> Unit {
    override operator fun invoke() {
        state.value = CheckoutSection.Idle
        activity.serviceDelegate.navigate(PinHost::class, PinSetupLauncher(launcher, activity))
    }
}
