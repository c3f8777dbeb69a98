package com.fendavel.shop.feature.home.api

import android.app.Application
import app.navigation2.NavigationHost
import org.koin.core.component.get
import portal.Portal
import portal.PortalNavigator

/**
 * Portal for the home feature.
 *
 * Connects the home [NavigationHost] to the [PortalNavigator] when the portal is created.
 */
class HomePortal : Portal() {
  override fun create(application: Application) {
    super.create(application)
    // Registers this portal with the shared navigator under NavigationHost, only after the base
    // setup in super.create has run.
    get<PortalNavigator>().connect(this, NavigationHost::class)
  }
}
