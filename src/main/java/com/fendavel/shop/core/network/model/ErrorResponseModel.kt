/*
 * Error body fields: code, optional message, request path, timestamp and trace id.
 */
package com.fendavel.shop.core.network.model

data class ErrorResponseModel(
    val errorCode: String = "",
    val errorMessage: String? = "",
    val path: String = "",
    val timestamp: String = "",
    val traceId: String = "",
)
