/*
 * Wraps Data with private error and pagination; the no-arg constructor fills in defaults.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class PwpResponse(
    val data: Data,
    private val error: Error,
    private val pagination: Any
) {
    constructor() : this(Data(), Error(), Any())
}
