/*
 * Tooltip response envelope whose fields all have defaults, so it can be built with no arguments.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class TooltipResponse(
    val `data`: Data = Data(),
    val error: Error = Error(),
    val pagination: Any = Any()
)
