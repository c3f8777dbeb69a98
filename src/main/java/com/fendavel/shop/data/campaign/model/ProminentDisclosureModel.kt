/*
 * Carries a disclosure's visibility flag plus its title, content and button text, hidden by
 * default.
 */
package com.fendavel.shop.data.campaign.model

data class ProminentDisclosureModel(
    val isVisible: Boolean = false,
    val title: String = "",
    val content: String = "",
    val button: String = ""
)
