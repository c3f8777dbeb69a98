/*
 * Contract for the payment layer that mixes suspending calls wrapped in Result with non-suspending
 * members: a Flow of a nullable channel, a synchronous nullable channel read and a Flow of
 * PagingData. Channels appear both as a full list from getPaymentChannels and as a single nullable
 * value from the Flow and the synchronous read. refreshPaymentOptions and updatePaymentChannel
 * suspend but return nothing, so they report no outcome to callers.
 */
package app.payment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceHistoryDataModel
import com.fendavel.shop.data.payment.model.MidtransPostMessageModel
import com.fendavel.shop.data.payment.model.PaymentAccountsDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentCreateDataModel
import com.fendavel.shop.data.payment.model.PaymentDecisionDataModel
import com.fendavel.shop.data.payment.model.PaymentMetricsDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import com.fendavel.shop.data.payment.model.PaymentRuleDataModel
import com.fendavel.shop.data.payment.network.model.param.PaymentCreateParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentRuleParam

interface PaymentApi {
    /**
     * Emits nullable values, so collectors must handle a null channel.
     */
    fun observePaymentChannels(): Flow<PaymentChannelDataModel?>

    /**
     * The stored selected channel, or null when none is stored.
     */
    fun fetchPaymentState(): PaymentChannelDataModel?

    suspend fun getPaymentAccounts(): Result<PaymentAccountsDataModel>

    /**
     * paymentMedium is passed through as a plain String; this interface fixes no set of accepted
     * values.
     */
    suspend fun getPaymentOptions(paymentMedium: String): Result<List<PaymentOptionV2ItemDataModel>>

    suspend fun refreshPaymentOptions()

    suspend fun getPaymentRule(param: PaymentRuleParam): Result<PaymentRuleDataModel>

    suspend fun getPaymentBalance(): Result<PaymentAstroBalanceDataModel>

    suspend fun getPaymentChannels(): Result<List<PaymentChannelDataModel>>

    suspend fun getPaymentMetrics(param: PaymentMetricsParam): Result<PaymentMetricsDataModel>

    suspend fun createPayment(body: PaymentCreateParam): Result<PaymentCreateDataModel>

    /**
     * paymentRequestId is an Int here, whereas observePaymentStatus takes a String id.
     */
    suspend fun getPaymentDecision(paymentRequestId: Int, message: MidtransPostMessageModel): Result<PaymentDecisionDataModel>

    /**
     * One page of the balance history of the given balance type.
     */
    suspend fun getAstroBalanceHistory(page: Int, itemsPerPage: Int, type: String): Result<PaymentAstroBalanceHistoryDataModel>

    /**
     * The paged balance history of the given balance type.
     */
    fun observePaymentStatus(paymentRequestId: String): Flow<PagingData<AstroBalanceHistoryDetailDataModel>>

    /**
     * Takes the same model type that fetchPaymentState returns and observePaymentChannels emits.
     */
    suspend fun updatePaymentChannel(paymentMethod: PaymentChannelDataModel)
}
