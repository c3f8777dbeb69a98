package com.fendavel.shop.feature.design.system

import android.app.Application
import app.ui.header.LogoHeaderProvider
import org.koin.core.component.get
import portal.Module
import portal.PortalNavigator
import search.base.Source

class DesignSystemModule : Module {

    override fun load(application: Application) {
        super.load(application)
        get<PortalNavigator>()
            .bind(Source::class, LogoHeaderProvider())
    }
}
