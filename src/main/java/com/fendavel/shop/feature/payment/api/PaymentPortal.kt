/*
 * Once created, and after the base create has run, connects this portal to the portal navigator
 * for CheckoutResult.
 */
package com.fendavel.shop.feature.payment.api

import android.app.Application
import checkout.CheckoutResult
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

class PaymentPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)

        get<PortalNavigator>().connect(
            this,
            CheckoutResult::class
        )

    }

}
