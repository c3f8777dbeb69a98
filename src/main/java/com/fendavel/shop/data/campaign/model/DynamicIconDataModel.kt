/*
 * Pairs an icon type, defaulting to DEFAULT, with an apply version string.
 */
package com.fendavel.shop.data.campaign.model

data class DynamicIconDataModel(
    val iconType: String = "DEFAULT",
    val applyVersion: String = ""
)
