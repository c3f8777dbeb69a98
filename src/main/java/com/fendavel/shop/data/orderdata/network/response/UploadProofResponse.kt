/*
 * Holds the URL of the uploaded proof media, which may be null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class UploadProofResponse(
    val mediaUrl: String? = null
)
