/*
 * Holds the balance screen's observable state as private-to-module MutableLiveData paired with
 * read-only LiveData views. Each public fetch method launches a coroutine in viewModelScope, so
 * the work is cancelled when the ViewModel is cleared. That coroutine hands the ViewModel itself
 * to a separate action or extension function, which reads the injected repositories and writes the
 * results back into the matching mutable field. The fields are internal rather than private so
 * that those module-level functions can write them, and the screen observes only the LiveData
 * side.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.payment.presentation.fetchPaymentOptions as loadTopUpPaymentOptions
import app.campaign.api.CampaignTracker
import app.payment.PaymentApi
import app.product.remote.ProductService2
import session.UserSession
import app.state2.BalanceCreateOrderState
import app.state2.BalanceHistoryState
import app.state2.BalanceState
import app.state2.CalculateOrderState
import app.state2.ProductListState
import app.state2.TopUpOrderState
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import com.fendavel.shop.data.product.model.ProductDataModel

internal class AstroBalanceViewModel(
    val paymentRepository: PaymentApi,
    val orderDataRepository: OrderDataRepository,
    internal val productRepository: ProductService2,
    private val userSession: UserSession,
    internal val astroBalanceAnalyticsRepository: CampaignTracker
) : ViewModel() {

    /**
     * Every mutable state field starts with a concrete value, so observers get a non-null first
     * emission.
     */
    internal val mutableBalance = MutableLiveData<BalanceState>(BalanceState.IdleState)
    val balance: LiveData<BalanceState> = mutableBalance

    internal val mutablePaymentStatus =
        MutableLiveData<BalanceHistoryState>(BalanceHistoryState.IdleState)
    val paymentStatus: LiveData<BalanceHistoryState> = mutablePaymentStatus

    internal val mutableCancelState = MutableLiveData<ProductListState>(ProductListState.IdleState)
    val cancelState: LiveData<ProductListState> = mutableCancelState

    /**
     * Starts as an empty default model until something writes a loaded product.
     */
    internal val mutableProduct = MutableLiveData(ProductDataModel())
    val product: LiveData<ProductDataModel> = mutableProduct

    /**
     * Public and mutable, unlike the other state fields, so the extension function can set it.
     */
    val paymentOptions = MutableLiveData<List<PaymentOptionV2ItemDataModel>>(emptyList())
    val paymentOptionsState: LiveData<List<PaymentOptionV2ItemDataModel>> = paymentOptions

    /**
     * Starts in LoadingState rather than idle, as does the unlink state below.
     */
    internal val mutableGoPayState =
        MutableLiveData<CalculateOrderState>(CalculateOrderState.LoadingState)

    val goPayState: LiveData<CalculateOrderState> = mutableGoPayState

    internal val mutableUnlinkState =
        MutableLiveData<TopUpOrderState>(TopUpOrderState.LoadingState)
    val unlinkState: LiveData<TopUpOrderState> = mutableUnlinkState

    internal val mutableLinkState =
        MutableLiveData<BalanceCreateOrderState>(BalanceCreateOrderState.IdleState)

    val linkState: LiveData<BalanceCreateOrderState> = mutableLinkState

    /**
     * False until a writer marks work as in progress.
     */
    internal val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /** The store balance, into [balance]. */
    fun fetchAstroBalance() {
        viewModelScope.launch { FetchAstroBalanceAction(this@AstroBalanceViewModel)() }
    }

    /** The balance's latest history, into [paymentStatus]. */
    fun fetchAstroBalanceHistory() {
        viewModelScope.launch { FetchAstroBalanceHistoryAction(this@AstroBalanceViewModel)() }
    }

    /** The top-up products, into [cancelState]. */
    fun fetchAstroBalanceTopupItem() {
        viewModelScope.launch { FetchAstroBalanceTopupItemAction(this@AstroBalanceViewModel)() }
    }

    /** The top-up payment options, into [paymentOptions]. */
    fun fetchPaymentOptions() {
        viewModelScope.launch { loadTopUpPaymentOptions() }
    }
}
