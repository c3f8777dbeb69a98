/*
 * On create, after the parent Portal set-up, connects this portal to the Koin-provided
 * PortalNavigator under the ModuleDependencies key, the key CartModule binds a ScreenFactory to.
 */
package com.fendavel.shop.feature.cart.api

import android.app.Application
import ui.contract.ModuleDependencies
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

/*
 * Api data contract for communication
 */
class CartPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)
        get<PortalNavigator>().connect(this, ModuleDependencies::class)
    }
}
