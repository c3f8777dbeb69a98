/*
 * Holds an optional expiryDate and an optional returCustomMessage, both nullable strings.
 */
package com.fendavel.shop.data.product.model

data class TncDataModel(
    val expiryDate: String? = null,
    val returCustomMessage: String? = null
)
