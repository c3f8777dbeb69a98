/*
 * Suspending contract for linking and unlinking a GoPay account and reading its status and
 * balance, each outcome wrapped in a Result; only linking takes a parameter.
 */
package app.payment

import com.fendavel.shop.data.payment.model.GoPayLinkingDataModel
import com.fendavel.shop.data.payment.model.GoPayStatusBalanceDataModel
import com.fendavel.shop.data.payment.model.GoPayUnlinkDataModel
import com.fendavel.shop.data.payment.network.model.param.GoPayLinkingParam

interface GoPayApi {
    suspend fun getGoPayStatus(): Result<GoPayStatusBalanceDataModel>

    suspend fun linkGoPay(param: GoPayLinkingParam): Result<GoPayLinkingDataModel>
    suspend fun unlinkGoPay(): Result<GoPayUnlinkDataModel>
}
