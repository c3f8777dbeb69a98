package com.fendavel.shop

import backend.ShopBackend
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/** Starts the backend stand-in before each test and points the app at it; stops the app's Koin and the stand-in after. */
class StandIn(val backend: ShopBackend = ShopBackend()) : ExternalResource() {
    override fun before() {
        System.setProperty("shop.api.url", backend.start().baseUrl)
    }

    override fun after() {
        stopKoin()
        backend.shutdown()
    }
}
