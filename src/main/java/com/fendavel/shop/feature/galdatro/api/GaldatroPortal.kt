/*
 * Links this Portal with the PortalNavigator from Koin under AddressSettingsSource, after the base
 * Portal setup has run.
 */
package com.fendavel.shop.feature.galdatro.api

import android.app.Application
import customer.address.AddressSettingsSource
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

class GaldatroPortal : Portal() {
    override fun create(application: Application) {
        super.create(application)

        get<PortalNavigator>()
            .connect(this, AddressSettingsSource::class)
    }
}
