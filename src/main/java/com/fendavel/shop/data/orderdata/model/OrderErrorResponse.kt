/*
 * Order error payload; every field is nullable and defaults to null when not supplied.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderErrorResponse(
    val errorMessage: String? = null,
    val path: String? = null,
    val traceId: String? = null,
    val errorCode: String? = null,
    val timestamp: String? = null
)
