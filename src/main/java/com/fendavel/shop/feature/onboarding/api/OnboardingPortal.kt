/*
 * After the base setup, connects this portal to the Koin-provided PortalNavigator under the
 * PinHost key.
 */
package com.fendavel.shop.feature.onboarding.api

import android.app.Application
import app.pin.PinHost
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

class OnboardingPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)

        get<PortalNavigator>().connect(this, PinHost::class)
    }
}
