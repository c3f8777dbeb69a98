package com.fendavel.shop.data.location.network.model.response

import app.annotation.FieldAlias

/**
 * Absent coordinates default to 0.0, which cannot be told from a real zero.
 */
data class Southwest(
    @FieldAlias("lat") private val lat: Double = 0.0,
    @FieldAlias("lng") private val lng: Double = 0.0
)
