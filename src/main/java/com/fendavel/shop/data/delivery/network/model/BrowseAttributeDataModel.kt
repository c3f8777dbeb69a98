/*
 * Request-free model pairing a Data and an Error, both defaulting to instances built from their
 * own defaults, so neither is ever null.
 */
package com.fendavel.shop.data.delivery.network.model

data class BrowseAttributeDataModel(

    val data: Data = Data(),

    val error: Error = Error()
)
