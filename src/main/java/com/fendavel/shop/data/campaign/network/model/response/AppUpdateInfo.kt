/*
 * Response fields about an app update, all nullable.
 */
package com.fendavel.shop.data.campaign.network.model.response

/**
 * A Kotlin call that leaves out isOptionalUpdate copies isForceUpdate, so isForceUpdate = true
 * gives isOptionalUpdate = true.
 */
data class AppUpdateInfo(
    val isForceUpdate: Boolean? = false,
    val isOptionalUpdate: Boolean? = isForceUpdate,
    val minimumVersion: String? = null,
    val text: String? = null,
    val title: String? = null,
    val platform: String? = null,
    val isUpdateAvailable: Boolean? = null,
    val recommendation: String? = null,
)
