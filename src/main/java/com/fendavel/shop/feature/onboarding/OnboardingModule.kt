/*
 * Sets up the onboarding feature when it loads: after the base load it adds five Koin module lists
 * to the running container, then binds a DefaultProvider for PinHost on the PortalNavigator taken
 * from Koin.
 */
package com.fendavel.shop.feature.onboarding

import android.app.Application
import app.di.modules4.AppModules
import app.pin.PinHost
import app.ui.provider.DefaultProvider
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import portal.Module
import portal.PortalNavigator

class OnboardingModule : Module {

    override fun load(application: Application) {
        super.load(application)

        loadKoinModules(
            listOf(
                AppModules.appModule,
                app.order.di.OrderHistoryModule.orderHistoryModule,
                app.velvivel.di.ModifierDiModule.module,
                payment.di.PaymentModule.module,
                app.feature.di.FeatureDiModule.module,
            )
        )

        get<PortalNavigator>().bind(PinHost::class, DefaultProvider())
    }
}
