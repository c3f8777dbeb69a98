/*
 * Wires up the campaign feature when the app loads it. It adds the campaign Koin definitions,
 * registers one CampaignApiImpl with PortalNavigator under CampaignApi, and binds a
 * ProductDetailDelegate for ProductDetailFeature. It then maps two deeplink patterns to their
 * handlers. The same CampaignApiImpl instance backs both the navigator entry and
 * CampaignDeeplinks, so the handlers and the navigator share one instance.
 */
package com.fendavel.shop.feature.campaign

import android.app.Application

import campaignapi.CampaignApi

import campaigndeeplink.CampaignDeeplinks
import campaigndeeplink.FlexiComboDeeplinkHandler
import campaigndeeplink.KomboHematDeeplinkHandler

import campaigndi.CampaignDependencies

import campaignimpl.CampaignApiImpl

import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider

import org.koin.core.context.loadKoinModules

import portal.Module
import portal.PortalNavigator

import productdetail.ProductDetailDelegate
import productdetail.ProductDetailFeature

import org.koin.core.component.get

class CampaignModule : Module {

    override fun load(application: Application) {
        super.load(application)

        // This runs before the get() lookups below, so any definitions this module supplies can be
        // resolved by them.
        loadKoinModules(CampaignDependencies.module)

        // Register the campaign API implementation
        val campaignApi = CampaignApiImpl()
        get<PortalNavigator>()
            .register(
                CampaignApi::class,
                campaignApi
            )
        // The product-detail pieces the campaign page draws around a chosen product.
        get<PortalNavigator>().bind(ProductDetailFeature::class, ProductDetailDelegate())

        // Register the campaign deeplinks
        CampaignDeeplinks(
            get<DeeplinkNavigator>(),
            campaignApi
        ).also { deeplinks ->
            val router = deeplinks.router

            // Both handlers get the router they are registered on, plus the CampaignDeeplinks that
            // holds the shared API.
            router.register(
                DeeplinkProvider.ASTRONAUTS_ANY,
                arrayOf("flexi-combo/{id}"),
                FlexiComboDeeplinkHandler(
                    router,
                    deeplinks
                )
            )

            router.register(
                DeeplinkProvider.ASTRONAUTS_ANY,
                arrayOf("kombo-hemat/{id}"),
                KomboHematDeeplinkHandler(
                    router,
                    deeplinks
                )
            )
        }
    }
}
