/*
 * Pairs nullable data of type T with a BaseError, which defaults to BaseError().
 */
package com.fendavel.shop.core.network.response

data class BaseResponse<T>(
    val responseData: T? = null,
    val error: BaseError = BaseError(),
)
