/*
 * On create, runs the base Portal setup, then takes the PortalNavigator from Koin and connects
 * this portal to Source.
 */
package com.fendavel.shop.feature.design.system.api

import android.app.Application
import search.base.Source
import portal.Portal
import portal.PortalNavigator
import org.koin.core.component.get

class DesignSystemPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)

        val navigator = get<PortalNavigator>()

        navigator.connect(this, Source::class)
    }

}
