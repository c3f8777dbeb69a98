/*
 * Wraps DataV1 with private error and pagination; the no-arg constructor fills in defaults.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class PwpV1Response(
    val data: DataV1,
    private val error: Error,
    private val pagination: Any
) {
    constructor() : this(DataV1(), Error(), Any())
}
