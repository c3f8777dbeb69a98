/*
 * Holds an optional description and four optional measurements, all private.
 */
package com.fendavel.shop.data.product.model

data class DescriptionDataModel(
    private val productDescription: String?,
    private val productWeight: Double?,
    private val productLength: Double?,
    private val productWidth: Double?,
    private val productHeight: Double?
) {
    /**
     * Sets every field to null.
     */
    constructor() : this(null, null, null, null, null)
}
