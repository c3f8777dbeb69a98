package com.fendavel.shop.feature.campaign

import android.app.Application

import app.campaign.api.CampaignApi

import campaigndeeplink.CampaignDeeplinks
import campaigndeeplink.FlexiComboDeeplinkHandler
import campaigndeeplink.KomboHematDeeplinkHandler

import campaigndi.CampaignDependencies

import campaignimpl.CampaignApiImpl

import deeplink.DeeplinkRouter
import deeplink.DeeplinkScope

import dependency.DependencyLoader

import modular.ApiRegistry
import modular.FeatureModule

import org.koin.core.component.get

class CampaignModule : FeatureModule {

    override fun initialize(application: Application) {
        super.initialize(application)

        // This module is loaded before any get() call, so Koin can resolve its definitions.
        DependencyLoader.load(CampaignDependencies.module)

        // Register the campaign API implementation
        val campaignApi = CampaignApiImpl()
        // The same instance is registered here and passed to CampaignDeeplinks below, so both
        // share one object.
        get<ApiRegistry>()
            .register(
                CampaignApi::class,
                campaignApi
            )

        // Register the campaign deeplinks
        CampaignDeeplinks(
            get<DeeplinkRouter>(),
            campaignApi
        ).also { deeplinks ->
            val router = deeplinks.router

            // "{id}" is a path placeholder. Both handlers share the same router and
            // CampaignDeeplinks instance.
            router.register(
                DeeplinkScope.ASTRONAUTS_ANY,
                arrayOf("flexi-combo/{id}"),
                FlexiComboDeeplinkHandler(
                    router,
                    deeplinks
                )
            )

            router.register(
                DeeplinkScope.ASTRONAUTS_ANY,
                arrayOf("kombo-hemat/{id}"),
                KomboHematDeeplinkHandler(
                    router,
                    deeplinks
                )
            )
        }
    }
}
