package com.fendavel.shop.feature.campaign.api

import android.app.Application

import app.campaign.api.CampaignApi

import modular.ApiRegistry
import modular.FeaturePortal

import org.koin.core.component.get

class CampaignPortal : FeaturePortal() {

    override fun initialize(application: Application) {
        super.initialize(application)

        // Links this portal to the CampaignApi entry in ApiRegistry, which CampaignModule
        // registers.
        get<ApiRegistry>()
            .attach(
                this,
                CampaignApi::class
            )
    }
}
