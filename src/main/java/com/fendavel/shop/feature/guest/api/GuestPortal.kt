/*
 * Once the base create has run, connects this portal to the Provider contract through the injected
 * PortalNavigator.
 */
package com.fendavel.shop.feature.guest.api

import android.app.Application
import account.navigation.Provider
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

class GuestPortal : Portal() {
    override fun create(application: Application) {
        super.create(application)

        get<PortalNavigator>().connect(this, Provider::class)
    }
}
