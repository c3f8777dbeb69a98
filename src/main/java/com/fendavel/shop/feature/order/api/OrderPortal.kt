/*
 * Attaches this portal to the PortalNavigator under the OrderPortalApi key, the same key
 * OrderModule binds on that navigator.
 */
package com.fendavel.shop.feature.order.api

import android.app.Application
import portal.Portal
import portal.PortalNavigator
import org.koin.core.component.get
import portalapi.OrderPortalApi

class OrderPortal : Portal() {
    override fun create(application: Application) {
        super.create(application)

        // portal dependency
        get<PortalNavigator>()
            .connect(portal = this, hubClass = OrderPortalApi::class)
    }
}
