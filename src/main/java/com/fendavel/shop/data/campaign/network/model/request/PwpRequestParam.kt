package com.fendavel.shop.data.campaign.network.model.request

import app.annotation.FieldAlias

/**
 * All fields have defaults, so a no-argument instance is always possible.
 */
data class PwpRequestParam(
    @FieldAlias("locationId") val locationId: Int = 0,
    val source: String = "",
    @FieldAlias("validateType")val validateType: String = "",
    @FieldAlias("isSuper") val isSuper: Boolean = false)
