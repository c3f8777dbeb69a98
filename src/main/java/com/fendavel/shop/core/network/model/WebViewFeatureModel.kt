/*
 * Groups a token, deeplink and several ids with an alreadyOpened flag; strings default to empty
 * and the flag to false.
 */
package com.fendavel.shop.core.network.model

data class WebViewFeatureModel(
    val token: String = "",
    val deeplink: String = "",
    val missionId: String = "",
    val referrerId: String = "",
    val locationId: String = "",
    val customerId: String = "",
    val alreadyOpened: Boolean = false
)
