/*
 * Wraps a list of channels, which is empty when none is given.
 */
package com.fendavel.shop.data.product.model

data class DynamicChannelDataModel(
    val channels: List<Channel> = emptyList()
)
