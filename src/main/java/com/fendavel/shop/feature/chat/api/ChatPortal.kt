/*
 * On create, after the parent set-up, connects this portal to the Koin-provided PortalNavigator
 * under HomeScreenProvider, the key ChatModule binds a ChatIntentFactoryProvider to.
 */
package com.fendavel.shop.feature.chat.api

import android.app.Application
import app.launch.HomeScreenProvider
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

/*
 * Api data contract for communication.
 */
class ChatPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)
        get<PortalNavigator>().connect(this, HomeScreenProvider::class)
    }
}
