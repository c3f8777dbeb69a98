/*
 * On creation, runs the base Portal setup first and then connects this portal to the
 * PortalNavigator under RouteProvider.
 */
package com.fendavel.shop.feature.loyalty.api

import android.app.Application
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator
import intent.launch.RouteProvider

class LoyaltyPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)

        get<PortalNavigator>().connect(this, RouteProvider::class)
    }
}
