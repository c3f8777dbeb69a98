/*
 * Pairs a forceShow flag, false by default, with a timestamp string.
 */
package com.fendavel.shop.data.auth.pin.model

data class ForcePinDataModel(
    val forceShow: Boolean = false,
    val timestamp: String = ""
)
