/*
 * Wraps an optional list of LatestOrderDataModel entries, left null unless one is passed.
 */
package com.fendavel.shop.core.network.model

data class VirtualAccountOrderDataModel(
    val data: List<LatestOrderDataModel>? = null
)
