package com.fendavel.shop.feature.global.api

import android.app.Application
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator
import app.data.source.SlotProvider

/**
 * Portal of the global feature.
 *
 * Connects itself to the [PortalNavigator] when created.
 */
class GlobalPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)

        val nav: PortalNavigator = get()
        // Connects this portal for SlotProvider, the class GlobalModule binds its fallback
        // provider to.
        nav.connect(portal = this, hubClass = SlotProvider::class)
    }
}
