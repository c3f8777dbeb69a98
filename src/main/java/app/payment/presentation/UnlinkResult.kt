/*
 * Models the unlink flow as Idle, Loading, Fail carrying the error, or Success carrying the
 * result.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.GoPayUnlinkDataModel

sealed class UnlinkResult {
    object Idle : UnlinkResult()
    object Loading : UnlinkResult()
    data class Fail(val error: Throwable) : UnlinkResult()
    data class Success(val result: GoPayUnlinkDataModel) : UnlinkResult()
}
