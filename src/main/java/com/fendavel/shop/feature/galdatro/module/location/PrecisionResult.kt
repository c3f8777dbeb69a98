/*
 * Outcome of a precision check: idle, success with a flag, or a failure message.
 */
package com.fendavel.shop.feature.galdatro.module.location

sealed class PrecisionResult {
    object PrecisionIdle : PrecisionResult()
    data class Success(val precision: Boolean = false) : PrecisionResult()
    data class Fail(val message: String) : PrecisionResult()
}
