/*
 * Exposes GoPay account linking, unlinking and balance-status calls as Result values over
 * GoPayService. Link and unlink pass their mapper and the service call to the inherited
 * getResultCatch. The status call instead converts the response with an extension function and
 * catches any Throwable itself.
 */
package payment.card.repository

import app.network.base.BaseRepository
import app.payment.GoPayApi
import com.fendavel.shop.data.payment.model.GoPayLinkingDataModel
import com.fendavel.shop.data.payment.model.GoPayStatusBalanceDataModel
import com.fendavel.shop.data.payment.model.GoPayUnlinkDataModel
import com.fendavel.shop.data.payment.network.model.param.GoPayLinkingParam
import com.fendavel.shop.data.payment.network.model.response.toGoPayStatusBalanceDataModel
import com.fendavel.shop.data.payment.network.service.GoPayService
import payment.mapper.GoPayLinkingMapper
import payment.mapper.GoPayUnlinkMapper

class GoPayRepositoryImpl(
    private val goPayService: GoPayService,
    private val gopayLinkingMapper: GoPayLinkingMapper,
    private val goPayUnlinkMapper: GoPayUnlinkMapper
) : BaseRepository(), GoPayApi {

    override suspend fun unlinkGoPay(): Result<GoPayUnlinkDataModel> {
        return getResultCatch(goPayUnlinkMapper) { goPayService.unlinkGoPayAccount() }
    }

    override suspend fun linkGoPay(param: GoPayLinkingParam): Result<GoPayLinkingDataModel> {
        return getResultCatch(gopayLinkingMapper) { goPayService.linkGoPayAccount(param) }
    }

    override suspend fun getGoPayStatus(): Result<GoPayStatusBalanceDataModel> {
        return try {
            // The conversion runs inside the try, so an exception from
            // toGoPayStatusBalanceDataModel also becomes a Result failure rather than escaping to
            // the caller.
            Result.success(goPayService.fetchBalanceGoPayAccount().toGoPayStatusBalanceDataModel())
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }
}
