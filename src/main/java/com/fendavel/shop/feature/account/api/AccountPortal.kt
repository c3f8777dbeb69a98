/*
 * Attaches this portal to the injected PortalNavigator for ScreenContent once the base Portal has
 * been created.
 */
package com.fendavel.shop.feature.account.api

import android.app.Application
import app.ui.content.ScreenContent
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

public class AccountPortal(): Portal() {

    override fun create(application: Application) {
        super.create(application)
        get<PortalNavigator>().connect(this, ScreenContent::class)
    }

}
