/*
 * Plugs the design-system feature into the app at load time. It binds a LogoHeaderProvider for
 * Source in the portal navigator, then registers a named Koin factory that builds the intent
 * opening DesignSystemActivity.
 */
package com.fendavel.shop.feature.design.system

import android.app.Application
import android.content.Intent
import app.ui.header.LogoHeaderProvider
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import portal.Module
import portal.PortalNavigator
import search.base.Source

class DesignSystemModule : Module {

    override fun load(application: Application) {
        // The base load runs first, before this module adds its own bindings.
        super.load(application)
        get<PortalNavigator>()
            .bind(Source::class, LogoHeaderProvider())
        // The account screen's debug menu opens the design-system screens through this intent.
        loadKoinModules(module {
            // As a factory, each lookup of this name builds a new Intent using the application
            // context.
            factory(named("com.fendavel.shop.feature.account.debug.menu.intent")) {
                Intent(application, DesignSystemActivity::class.java)
            }
        })
    }
}
