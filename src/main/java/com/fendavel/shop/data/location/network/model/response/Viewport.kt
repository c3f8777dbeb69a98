package com.fendavel.shop.data.location.network.model.response

import app.annotation.FieldAlias

/**
 * A missing corner falls back to a default-constructed instance, never null.
 */
data class Viewport(
    @FieldAlias("northeast") private val northeast: Northeast = Northeast(),
    @FieldAlias("southwest") private val southwest: Southwest = Southwest()
)
