/*
 * Hosts the order tipping and review screen: intent extras give the order id, rating score and
 * status, and a Compose tree draws state from TippingViewModel flows and LiveData. Every onResume
 * resets several view-model states and launches four io-dispatcher fetches (payment options,
 * reviews, tipping, order detail), so returning to the screen reloads them. Remembered
 * MutableStates for rating, order detail, review request and selected cases are shared between the
 * content and LaunchedEffects keyed on tipping state, review state, sheet type and sheet position.
 * Back opens the order feature for the same order and finishes; the top-level helpers copy loaded
 * results into those states, start payment, or take that back path after a high rating.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import util.orZero
import extensions.toIntOrZero as valueOrZero
import kotlinx.coroutines.launch
import portal.PortalNavigator as Navigator
import portalapi.OrderPortalApi as OrderFeatureApi
import order.tipping.fetchOrderDetail
import order.tipping.fetchPaymentOptions
import order.detail.OrderDetailDataUiModel
import app.state.results.OrderDetailState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import checkout.CheckoutResult as PaymentFeatureApi
import payment.model.PaymentOptionDataUiModel as ReviewSubmitData
import theme.AppTheme

/**
 * Beyond intent extras, screen state lives in TippingViewModel and in MutableStates remembered
 * inside setContent, which last through recomposition but not activity recreation.
 */
class TippingActivity : ComponentActivity() {

    /**
     * Resolved from Koin on first access rather than at construction; SYNCHRONIZED makes
     * concurrent first accesses share one lookup.
     */
    internal val tippingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Navigator>()
    }
    /**
     * Koin's viewModel delegate keeps one TippingViewModel across configuration changes; onResume
     * writes its state holders directly.
     */
    internal val viewModel: TippingViewModel by viewModel()
    /**
     * getIntExtra gives 0 when the extra is absent; public so TippingPaymentLauncher can pass the
     * same id to the payment flow.
     */
    val orderId by lazy {
        intent?.getIntExtra("extra_order_id", 0).orZero()
    }
    /**
     * Read once to seed the rating state; later rating changes on screen never re-read the intent.
     */
    private val ratingScore by lazy {
        intent?.getIntExtra("extra_rating_score", 0).orZero()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent extra becomes an empty string, so the content always gets a non-null status.
        val status = intent.getStringExtra("extra_status").orEmpty()
        setContent {
            // Collected only while the activity is at least STARTED, so flow updates pause in the
            // background.
            val orderDetailResult = viewModel.selectedReviewsStateView.collectAsStateWithLifecycle()
            val reviewRuleResult = viewModel.orderTipStateView.collectAsStateWithLifecycle()
            val tippingState = viewModel.tippingDialogStateView.observeAsState()
            // Starts from RefundEligibilityState.InitialState so handleReviewState sees a value
            // before the LiveData emits; tippingState has no initial value and is null until its
            // first emission.
            val reviewState = viewModel.paymentRuleTippingStateView.observeAsState(RefundEligibilityState.InitialState)
            // skipHalfExpanded leaves only hidden and expanded, so the sheet never stops half
            // open.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            val bottomSheetType = remember { mutableStateOf<TippingState>(TippingState.Idle) }
            val reviewForm = remember { mutableStateOf(ReviewSubmitData.PaymentChannelItem()) }
            // Starts as an empty, non-null model so the case lists and content can read it before
            // the order detail arrives.
            val orderDetail = remember { mutableStateOf<OrderDetailDataUiModel?>(OrderDetailDataUiModel()) }
            val rating = remember { mutableStateOf(ratingScore) }
            val selectedTip = remember { mutableStateOf(0) }
            // Starts with all three fields null; the same instance goes to handleReviewState and
            // the content.
            val reviewRequest = remember { mutableStateOf<OrderReviewRequest?>(OrderReviewRequest(null, null, null)) }
            val complaintDetail = remember { mutableStateOf("") }
            // Review cases offered for a rating below 5
            val lowRatingCases = remember(orderDetail.value) {
                val review = orderDetail.value?.orderReview
                val cases = if (review?.scoreReview.valueOrZero() < 5) {
                    orderDetail.value?.orderReview?.textReviews?.filterNotNull() ?: emptyList()
                } else {
                    emptyList()
                }
                cases.toMutableStateList()
            }
            // Review cases offered for a rating above 4
            val highRatingCases = remember(orderDetail.value) {
                val review = orderDetail.value?.orderReview
                val cases = if (review?.scoreReview.valueOrZero() > 4) {
                    orderDetail.value?.orderReview?.textReviews?.filterNotNull() ?: emptyList()
                } else {
                    emptyList()
                }
                cases.toMutableStateList()
            }
            // Re-runs on each new tipping state, cancelling any previous run still in progress.
            LaunchedEffect(tippingState.value) {
                handleTippingState(this@TippingActivity, tippingState)
            }
            LaunchedEffect(reviewState.value) {
                handleReviewState(this@TippingActivity, reviewState, orderDetail, reviewRequest, bottomSheetType)
            }
            // Keyed on the sheet type, so changing bottomSheetType anywhere on the screen restarts
            // this effect.
            LaunchedEffect(bottomSheetType.value) {
                TippingStateCoroutine(sheetState, bottomSheetType)
            }
            // currentValue changes only once the sheet settles, so this runs after each completed
            // open or close.
            LaunchedEffect(sheetState.currentValue) {
                TippingSubmitCoroutine(
                    sheetState,
                    highRatingCases,
                    lowRatingCases,
                    this@TippingActivity,
                    bottomSheetType,
                    rating,
                    orderDetail,
                    complaintDetail
                )
            }
            AppTheme {
                // Receives the very MutableState instances the effects above hold, so writes from
                // the content reach those effects.
                TippingScreenContent2(
                    sheetState,
                    highRatingCases,
                    lowRatingCases,
                    this@TippingActivity,
                    reviewForm,
                    bottomSheetType,
                    rating,
                    orderDetail,
                    complaintDetail,
                    selectedTip,
                    reviewRuleResult,
                    status,
                    orderDetailResult,
                    tippingState,
                    reviewRequest
                )
            }
        }
        // Replaces default back handling: opens the order feature for this orderId, then finish
        // removes the tipping screen. TippingSubmitCoroutine's onBackPressed comes through here
        // too.
        onBackPressedDispatcher.addCallback(this) {
            tippingService.navigate(OrderFeatureApi::class) { startActivity(createIntent(this@TippingActivity, orderId)) }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each state is reset on the main thread before its fetch is launched on the io
        // dispatcher; the four fetches run concurrently with no order among them.
        viewModel._tippingState.value = TippingInfoState.NoInfoState
        viewModel._orderTipState.value = ReviewSubmitState.Loaded
        viewModel.viewModelScope.launch(viewModel.baseDispatchers.io()) {
            viewModel.fetchPaymentOptions()
        }
        viewModel.paymentOptionsState.value = ReviewCaseState.Loaded
        viewModel.viewModelScope.launch(viewModel.baseDispatchers.io()) {
            TippingFetchReviewCoroutine(viewModel)
        }
        viewModel.reviewRatingState.value = ReviewRuleState.Loaded
        viewModel.viewModelScope.launch(viewModel.baseDispatchers.io()) {
            TippingFetchTippingCoroutine(viewModel)
        }
        // Reads the lazy id on the main thread, so the io coroutine captures a plain Int.
        val orderId = orderId
        viewModel._paymentRuleState.value = OrderDetailState.Loading
        viewModel.viewModelScope.launch(viewModel.baseDispatchers.io()) {
            viewModel.fetchOrderDetail(orderId)
        }
    }

    /**
     * Joins the selected review comments with ", ". For example, rating 2 with reviews "Late" and
     * "Damaged" gives "Tipe complaint: Late, Damaged". An empty list leaves that field blank.
     */
    fun buildReportMessage(
        ratingValue: Int,
        orderDetail: OrderDetailDataUiModel?,
        reviewItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
        customReportText: String
    ): String {
        // A null detail or invoice is printed by the template as the text null.
        val orderInvoice = orderDetail?.orderInvoice
        val complaintTypes = reviewItems.map { it.comment }.joinToString(", ")
        // Each field sits on its own line after a blank line, between a fixed greeting and
        // closing.
        return "Hi HelpDesk, saya mengalami kendala\n\nRatings: $ratingValue\n\nOrder Number: $orderInvoice" +
            "\n\nTipe complaint: $complaintTypes\n\nDetail cases: $customReportText\n\nMohon bantuannya utk kendala ini ya"
    }

    fun submitComment(orderDetail: OrderDetailDataUiModel?, message: String) {
        // A null detail gives an empty invoice, an empty product name and "0 produk"; three line
        // items give "3 produk".
        val orderInvoice = orderDetail?.orderInvoice.orEmpty()
        // Only the first line item's product name is sent, however many items the order holds.
        val productName = orderDetail?.orderLineItems?.firstOrNull()?.orderItemProductName.orEmpty()
        val totalProduct = "${orderDetail?.orderLineItems?.size.orZero()} produk"
        viewModel.submitTip(message, orderInvoice, productName, totalProduct)
    }
}

/**
 * Passed as a function value, so the payment feature builds the tipping intent on demand. A null
 * payment page address is sent as an empty string.
 */
class TippingPaymentLauncher(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: TippingActivity,
    private val orderTippingItem: OrderDetailNetworkModel.OrderTipping,
    private val channelType: PaymentChannelType
) : (PaymentFeatureApi) -> Unit {
    /**
     * Builds the intent with the activity's orderId, the tipping checkout address and the channel
     * type.
     */
    override fun invoke(paymentFeature: PaymentFeatureApi) {
        val request =
            paymentFeature.paymentNavigation().createTippingIntent(
                activity,
                activity.orderId,
                orderTippingItem.paymentCheckoutUrl.orEmpty(),
                channelType
            )
        // The payment result comes back through the launcher's own callback, not through this
        // class.
        launcher.launch(request)
    }
}

/**
 * Copies the order detail only on Success; other states keep the previous value, so the case lists
 * keyed on it are not rebuilt.
 */
internal fun TippingReviewLauncher(
    state: OrderDetailState,
    orderDetail: MutableState<OrderDetailDataUiModel?>
) {
    when (state) {
        is OrderDetailState.Success -> {
            orderDetail.value = state.orderDetailDataModel
        }
        else -> Unit
    }
}

internal fun TippingSubmitCoroutine(
    state: TippingLoadState,
    activity: TippingActivity,
    rating: MutableState<Int>
) {
    // A rating above 4 leaves the screen once the review is submitted
    if (state is TippingLoadState.SuccessState && rating.value > 4) {
        // Dispatches to the callback registered in onCreate, which opens the order screen and
        // finishes this one.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

internal fun TippingStateCoroutine(
    state: ReviewRuleState,
    reviewForm: MutableState<ReviewSubmitData.PaymentChannelItem>
) {
    when (state) {
        is ReviewRuleState.Success -> {
            val rule = state.ruleResult.preferredPayment
            // A tipping list without a preferred payment leaves the current channel unchanged.
            if (rule != null) {
                // Maps channelCode to code and channelName to name, replacing the whole form value
                // so Compose sees a change.
                reviewForm.value = ReviewSubmitData.PaymentChannelItem(
                    id = rule.id,
                    imageUrl = rule.imageUrl,
                    code = rule.channelCode,
                    name = rule.channelName
                )
            }
        }
        else -> Unit
    }
}
