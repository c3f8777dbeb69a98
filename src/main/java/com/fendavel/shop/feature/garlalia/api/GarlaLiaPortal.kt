/*
 * Registers this portal at startup: after base Portal setup, it gets a PortalNavigator from Koin
 * and connects itself with ChatTokenSource as hub.
 */
package com.fendavel.shop.feature.garlalia.api

import android.app.Application
import app.garlalia.token.ChatTokenSource
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

class GarlaLiaPortal internal constructor() : Portal() {

    override fun create(application: Application) {
        super.create(application)
        get<PortalNavigator>().connect(portal = this, hubClass = ChatTokenSource::class)
    }
}
