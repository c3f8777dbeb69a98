package com.fendavel.shop.feature.campaign.api

import android.app.Application

import campaignapi.CampaignApi

import portal.Portal
import portal.PortalNavigator

import org.koin.core.component.get

class CampaignPortal : Portal() {

    override fun create(application: Application) {
        super.create(application)

        // Links this portal to the CampaignApi entry in PortalNavigator, which CampaignModule
        // registers.
        get<PortalNavigator>()
            .connect(
                this,
                CampaignApi::class
            )
    }
}
