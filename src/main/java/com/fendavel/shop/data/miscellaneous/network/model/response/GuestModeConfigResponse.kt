/*
 * Wraps the guest-mode payload. Because error is private, outside code can read only data.
 */
package com.fendavel.shop.data.miscellaneous.network.model.response

import com.fendavel.shop.core.network.response.BaseError

data class GuestModeConfigResponse(
    val data: GuestModeConfigData? = null,
    private val error: BaseError? = null
)
