/*
 * Implements the payment API on top of a network service and a local data store. Most suspend
 * methods send one service request, turn the response into a data model and wrap any thrown
 * exception in a failed Result instead of letting it propagate. The only local state is the
 * selected payment channel, kept under a single key. updatePaymentChannel and
 * refreshPaymentOptions write it, observePaymentChannels reads it as a Flow, and fetchPaymentState
 * blocks on that Flow. Balance history paging is handed to a Pager.
 */
package payment.card.repository

import androidx.paging.Pager
import app.datastore.DataStoreManager
import app.network.base.BaseRepository
import app.payment.PaymentApi
import com.fendavel.shop.data.payment.model.MidtransPostMessageModel
import com.fendavel.shop.data.payment.model.PaymentAccountsDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceHistoryDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentCreateDataModel
import com.fendavel.shop.data.payment.model.PaymentDecisionDataModel
import com.fendavel.shop.data.payment.model.PaymentMetricsDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import com.fendavel.shop.data.payment.model.PaymentRuleDataModel
import com.fendavel.shop.data.payment.network.model.toAstroBalanceHistoryDataModel
import com.fendavel.shop.data.payment.network.model.toPaymentAstroBalanceDataModel
import com.fendavel.shop.data.payment.network.model.param.PaymentCreateParam
import com.fendavel.shop.data.payment.network.model.param.PaymentDecisionParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentRuleParam
import com.fendavel.shop.data.payment.network.model.response.toPaymentCreateDataModel
import com.fendavel.shop.data.payment.network.model.response.toPaymentOptionV2ItemDataModels
import com.fendavel.shop.data.payment.network.service.PaymentService
import payment.mapper.PaymentDecisionMapper
import payment.mapper.PaymentOptionMapper
import payment.mapper.toPaymentAccountsDataModel
import payment.paging.AstroBalanceHistoryPagingSource
import payment.paging.defaultPagingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * appVersion is held only to stamp metrics requests; the other dependencies serve the service
 * calls, response mapping and stored selection.
 */
class PaymentRepositoryImpl constructor(
    private val paymentService: PaymentService,
    private val paymentDecisionMapper: PaymentDecisionMapper,
    private val paymentOptionMapper: PaymentOptionMapper,
    private val dataStoreManager: DataStoreManager,
    private val appVersion: String,
) : BaseRepository(), PaymentApi {
    /**
     * Overwrites the stored selection under the same key that observePaymentChannels reads.
     */
    override suspend fun updatePaymentChannel(channel: PaymentChannelDataModel) {
        dataStoreManager.saveModel(KEY_SELECTED_PAYMENT, channel)
    }

    /**
     * The mapping runs inside runCatching, so a mapper exception becomes a failed Result just like
     * a network error.
     */
    override suspend fun getPaymentChannels(): Result<List<PaymentChannelDataModel>> =
        kotlin.runCatching { paymentOptionMapper.map(paymentService.fetchPaymentChannel()) }

    override suspend fun getPaymentOptions(source: String): Result<List<PaymentOptionV2ItemDataModel>> =
        kotlin.runCatching { paymentService.fetchPaymentChannelV2(source).toPaymentOptionV2ItemDataModels() }

    override suspend fun getPaymentBalance(): Result<PaymentAstroBalanceDataModel> =
        kotlin.runCatching { paymentService.getAstroBalance().toPaymentAstroBalanceDataModel() }

    override suspend fun getAstroBalanceHistory(
        page: Int,
        itemsPerPage: Int,
        type: String
    ): Result<PaymentAstroBalanceHistoryDataModel> = kotlin.runCatching {
        // The service takes the type first, so the arguments are reordered from this method's
        // signature.
        paymentService.getAstroBalanceHistory(type, page, itemsPerPage).toAstroBalanceHistoryDataModel()
    }

    /**
     * The request id and the posted message are combined into one param object before the call.
     */
    override suspend fun getPaymentDecision(
        requestId: Int, param: MidtransPostMessageModel,
    ): Result<PaymentDecisionDataModel> {
        return runCatching {
            paymentService.fetchPaymentDecision(PaymentDecisionParam(requestId, param))
                .let { paymentDecisionMapper.map(it) }
        }
    }

    /**
     * The factory builds a fresh paging source with the same id whenever the pager needs one. A
     * null initialKey leaves the choice of first page to the source.
     */
    override fun observePaymentStatus(id: String) =
        Pager(
            config = defaultPagingConfig(),
            initialKey = null,
            pagingSourceFactory = { AstroBalanceHistoryPagingSource(paymentService, id) }
        ).flow

    override suspend fun getPaymentAccounts(): Result<PaymentAccountsDataModel> = runCatching {
        paymentService.fetchPaymentAccounts().toPaymentAccountsDataModel()
    }

    // Resets the stored selection to an empty channel.
    override suspend fun refreshPaymentOptions() {
        // A default-constructed model is saved rather than the key being removed, so the key still
        // holds a value after a reset.
        dataStoreManager.saveModel(KEY_SELECTED_PAYMENT, PaymentChannelDataModel())
    }

    override suspend fun createPayment(param: PaymentCreateParam): Result<PaymentCreateDataModel> =
        runCatching {
            paymentService.postPaymentCreate(param).toPaymentCreateDataModel()
        }

    override suspend fun getPaymentMetrics(param: PaymentMetricsParam): Result<PaymentMetricsDataModel> =
        runCatching {
            // A null metricsTag stays null, so the request goes out with no tag. A non-null tag is
            // copied with this build's version, replacing whatever appVersion the caller set.
            val withAppVersion = param.metricsTag?.copy(appVersion = appVersion)
            val res = paymentService.postPaymentMetrics(param.copy(metricsTag = withAppVersion))
            // A null message becomes an empty string, so success always carries a non-null
            // message.
            PaymentMetricsDataModel(res.message.orEmpty())
        }

    override suspend fun getPaymentRule(param: PaymentRuleParam): Result<PaymentRuleDataModel> =
        runCatching {
            val res = paymentService.fetchPaymentRule(param)
            // A missing ruleData or missing flag defaults to false. For example, a response with
            // no ruleData yields isThreeDs = false and isUsePin = false.
            PaymentRuleDataModel(
                isThreeDs = res.ruleData?.isThreeDs ?: false,
                isUsePin = res.ruleData?.isUsePin ?: false,
            )
        }

    override fun observePaymentChannels(): Flow<PaymentChannelDataModel?> {
        return dataStoreManager.getModel(
            PaymentChannelDataModel::class.java,
            KEY_SELECTED_PAYMENT
        )
    }

    // Blocks the calling thread until the stored selection is read.
    override fun fetchPaymentState(): PaymentChannelDataModel? = runBlocking {
        // Only the first emitted value is taken, so collection stops after one read. If the Flow
        // never emits, the calling thread stays blocked.
        observePaymentChannels().first()
    }

    private companion object {
        /**
         * The single key shared by every read and write of the selected channel.
         */
        const val KEY_SELECTED_PAYMENT = "key_selected_payment"
    }
}
