/*
 * Immutable value holding one media URL string, with no default value.
 */
package com.fendavel.shop.data.orderdata.model

data class UploadProofDataModel(
    val mediaUrl: String
)
