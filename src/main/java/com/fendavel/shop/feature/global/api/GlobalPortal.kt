package com.fendavel.shop.feature.global.api

import android.app.Application
import app.koin.ScopeAccess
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

        // Prefer the portal's own scope; otherwise fall back to the root scope.
        val scope = if (this@GlobalPortal is ScopeAccess) {
            (this@GlobalPortal as ScopeAccess).getScope()
        } else {
            getKoin().registry.rootScope
        }

        val nav: PortalNavigator = scope.get(null, PortalNavigator::class, null)
        // Connects this portal for SlotProvider, the class GlobalModule binds its fallback
        // provider to.
        nav.connect(portal = this, hubClass = SlotProvider::class)
    }
}
