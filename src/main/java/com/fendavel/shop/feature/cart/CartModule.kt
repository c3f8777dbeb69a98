/*
 * When this cart module loads, it runs the parent load and adds the OrderModule definitions to the
 * running Koin container.
 */
package com.fendavel.shop.feature.cart

import android.app.Application
import ui.contract.ModuleDependencies
import app.di8.OrderModule
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import portal.Module
import portal.PortalNavigator
import app.feature.screen.ScreenFactory

/*
 * Feature Cart Module.
 *
 */
class CartModule : Module {

    override fun load(application: Application) {
        super.load(application)
        loadKoinModules(OrderModule.module)

        // PortalNavigator is fetched from Koin only after loadKoinModules has run, so its
        // ScreenFactory binding comes after the order definitions are in place.
        get<PortalNavigator>().bind(ModuleDependencies::class, ScreenFactory())
    }

}
