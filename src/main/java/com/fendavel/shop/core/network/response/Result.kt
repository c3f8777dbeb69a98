/*
 * Models a call's state as cached data, success, failure, loading or empty; covariant T and
 * Nothing let the data-less cases fit any Result<T>.
 */
package com.fendavel.shop.core.network.response

sealed class Result<out T> {
    data class FromCache<out T>(val data: T) : Result<T>()
    data class Fail(val error: BaseError) : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()
    object Loading : Result<Nothing>()
    object Empty : Result<Nothing>()
}
