package com.fendavel.shop.data.product.network.model.param

import app.annotation.FieldAlias

/**
 * Only the two ID fields carry FieldAlias; type and suggestions have none.
 */
data class FeedbackDataRequest(
    @FieldAlias("customerId")
    val customerId: Int? = null,
    @FieldAlias("locationId")
    val locationId: Int? = null,
    val type: String? = null,
    val suggestions: String? = null
)
