/*
 * Once created and after the base Portal setup, this portal connects itself to the PortalNavigator
 * under the FeatureScreen class key.
 */
package com.fendavel.shop.feature.product.api

import android.app.Application
import app.navigation.FeatureScreen
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

class ProductPortal : Portal() {
    override fun create(application: Application) {
        super.create(application)

        get<PortalNavigator>()
            .connect(this, FeatureScreen::class)
    }
}
