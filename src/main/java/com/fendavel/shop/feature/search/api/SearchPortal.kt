/*
 * When the portal is created, it runs the base setup and then connects itself to CartItemContext
 * through the Koin PortalNavigator.
 */
package com.fendavel.shop.feature.search.api

import android.app.Application
import org.koin.core.component.get
import serviceapi.CartItemContext
import portal.Portal
import portal.PortalNavigator

class SearchPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)
        val navigator = get<PortalNavigator>()
        navigator.connect(this, CartItemContext::class)
    }
}
