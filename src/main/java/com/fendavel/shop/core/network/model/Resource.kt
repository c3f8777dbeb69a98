/*
 * Sealed result wrapper holding either data, an error, or a loading, empty or uninitialized state.
 */
package com.fendavel.shop.core.network.model

sealed class Resource<T> {

    data class Success<T>(val data: T) : Resource<T>()

    data class Error<T>(private val throwable: Throwable) : Resource<T>()

    class Loading<T> : Resource<T>()

    class Empty<T> : Resource<T>()

    class Uninitialized<T> : Resource<T>()
}
