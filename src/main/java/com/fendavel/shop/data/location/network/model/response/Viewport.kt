/*
 * Gson-mapped pair of corner objects; each is private and, when absent, defaults to a newly built
 * corner object.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class Viewport(
    @SerializedName("northeast") private val northeast: Northeast = Northeast(),
    @SerializedName("southwest") private val southwest: Southwest = Southwest()
)
