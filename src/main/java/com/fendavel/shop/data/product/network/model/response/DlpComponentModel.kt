/*
 * Holds an id, name, type and icon URL, all kept as private mutable properties.
 */
package com.fendavel.shop.data.product.network.model.response

data class DlpComponentModel(
    private var id: Int,
    private var name: String,
    private var type: String,
    private var iconUrl: String
)
