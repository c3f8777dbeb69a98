/*
 * Shows one order's details with Compose, reading the order id from the "orderId" intent extra (0
 * when absent). Each onResume puts several view model states into Loading and restarts their
 * fetches. The composition collects those flows and reacts to them. One-shot results, such as
 * reorder and chat detail, are reset to Idle once handled so they fire only once. The activity
 * also dials the driver and opens the photo preview with extras that PhotoPreviewActivity reads.
 * On Android 14 and later it watches for screenshots only between onStart and onStop.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import portal.PortalNavigator
import app.garlalia.token.ChatTokenSource
import kotlinx.coroutines.launch
import app.navigation2.NavigationHost
import app.order.detail.OpenCartAction
import app.order.detail.OpenChatAction
import app.order.detail.OpenOrdersAction
import app.order.detail.OrderDetailViewModel
import app.order.detail.fetchOrderSetting
import app.order.detail.fetchShareReferral
import app.order.detail.loadAddress
import orderdetail.OrderScreenCaptureCallback
import orderstate.AddressState
import app.state.results.ChatDetailState
import app.state.results.OrderDetailState
import app.state.results.OrderSettingState
import app.state.results.ChatListState
import app.state.results.ResultState
import app.state.results.ShareReferralState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.refund2.RefundListDataUiModel
import theme.AppTheme
import timber.log.Timber
import toast.ToastMessage
import order.detail.OrderDetailDataUiModel
import app.util2.hideKeyboard

class OrderDetailActivity : ComponentActivity() {

    /**
     * Public so helper actions such as ChatCsAction can reach its states through the activity.
     */
    val viewModel: OrderDetailViewModel by viewModel()
    val navigator: PortalNavigator by inject()

    /**
     * Written during composition once the address loads. Label and detail are joined with no
     * separator, so "Home" and "Main St 5" give "HomeMain St 5". The value stays empty until then.
     */
    var orderAddress = ""

    /**
     * Registered as a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. RESULT_OK refetches the refund list of the same order.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.fetchRefundList(intent.getIntExtra("orderId", DEFAULT_ORDER_ID))
        }
    }

    /**
     * Null below API 34. It is built once per activity instance, so onStart registers and onStop
     * unregisters the same object.
     */
    private val screenCaptureCallback = if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        OrderScreenCaptureCallback(this)
    } else null

    /**
     * The click is tracked before the permission check, so every tap counts. Without CALL_PHONE,
     * the permission is requested with code 1 and nothing is dialed. The dialer opens only when
     * the permission was already granted at the time of the call.
     */
    fun callDriver(phone: String) {
        viewModel.trackCallClick(intent.getIntExtra("orderId", DEFAULT_ORDER_ID))
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
        } else {
            // This local intent shadows the activity's own intent for the rest of the block.
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
        }

    }

    fun openDriverPhotos(
        driverImage: String,
        driverNote: String
    ) {
        // Both values travel under the companion keys that PhotoPreviewActivity reads back.
        val intent = Intent(this, PhotoPreviewActivity::class.java).apply {
            putExtra(EXTRA_DRIVER_IMAGE, driverImage)
            putExtra(EXTRA_ORDER_NOTE, driverNote)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()

        setContent {
            // A fresh default model and an empty link are created on every recomposition.
            // referralLink becomes the share URL only while the state is Success, and a null URL
            // gives "".
            val orderDetail = OrderDetailDataUiModel()
            var referralLink = ""
            val context = LocalContext.current
            // Remembered states survive recomposition and are handed down to the screen, which may
            // write them.
            val refundList = remember { mutableStateOf(RefundListDataUiModel()) }
            val chatCs = viewModel.chatCsState.collectAsStateWithLifecycle()
            // Reads as 0 points until the flow first emits.
            val refundPoint = viewModel.refundPointState.collectAsStateWithLifecycle(
                initialValue = RefundPointDataModel(0)
            )
            val orderDetailState: OrderDetailState =
                viewModel.orderDetailState.collectAsStateWithLifecycle().value
            val snackbarHostState = remember { SnackbarHostState() }
            val coroutineScope = rememberCoroutineScope()
            val isAnnouncement = remember { mutableStateOf(false) }
            val isGarlaLiaReceived = remember { mutableStateOf(false) }
            val sheetState = remember { mutableStateOf<BottomSheetState>(BottomSheetState.HiddenState) }
            val phoneNumber = remember { mutableStateOf("") }
            // Results of activities started through this launcher go to RefundResultHandler, which
            // gets the scope and snackbar host for its messages.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                RefundResultHandler(coroutineScope, snackbarHostState)
            )

            val shareReferralState = viewModel.shareReferralState.collectAsStateWithLifecycle().value
            if (shareReferralState is ShareReferralState.Success) {
                referralLink = shareReferralState.shareReferralDataModel.url.orEmpty()
            }

            val addressState = viewModel.addressState.collectAsStateWithLifecycle().value
            if (addressState is AddressState.Success) {
                orderAddress = "${addressState.address.label}${addressState.address.detail}"
            }

            // The refund list arrives as a ChatListState. Success replaces the remembered list.
            // Fail toasts inside a LaunchedEffect keyed on that state, so the toast shows once per
            // distinct failure, not on every recomposition.
            val refundListState = viewModel.refundListState.collectAsStateWithLifecycle().value
            if (refundListState is ChatListState.Success) {
                refundList.value = refundListState.chats
            } else if (refundListState is ChatListState.Fail) {
                LaunchedEffect(refundListState) {
                    Toast.makeText(this@OrderDetailActivity, refundListState.message, Toast.LENGTH_LONG).show()
                }
            }

            val reorderState = viewModel.reorderState.collectAsStateWithLifecycle().value
            // Success (Empty) opens the cart, error shows its message (empty if null); both go
            // back to Idle so each is handled once.
            if (reorderState is ResultState.Empty) {
                navigator.navigate(NavigationHost::class, OpenCartAction(this@OrderDetailActivity))
                // Writing Idle triggers one more recomposition, in which neither branch runs.
                viewModel.reorderState.value = ResultState.Idle
            } else if (reorderState is ResultState.Failure) {
                ToastMessage.Show(reorderState.error.message ?: "")
                viewModel.reorderState.value = ResultState.Idle
            }

            // Only Content and OpenWhatsApp are acted on. Every branch, the else included, writes
            // Idle, so any other value is dropped too.
            val chatDetailState = viewModel.chatDetailState.collectAsStateWithLifecycle().value
            if (chatDetailState is ChatDetailState.Content) {
                val chatContext = LocalContext.current
                val chatDetail: ChatDetailDataModel = chatDetailState.chatDetailDataModel
                navigator.navigate(ChatTokenSource::class, OpenChatAction(chatContext, chatDetail))
                viewModel.chatDetailState.value = ChatDetailState.Idle
            } else if (chatDetailState is ChatDetailState.OpenWhatsApp) {
                // Opens a WhatsApp chat with the stored phone number
                val phone = phoneNumber.value
                try {
                    // The remembered phone is appended as the phone query value, for example
                    // "12345" becomes phone=12345. It is empty if the screen never set it.
                    val url = "https://api.whatsapp.com/send?phone=$phone"
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app can open the link, the error is only logged, and the state is
                    // still reset below.
                    Timber.e(e)
                }
                viewModel.chatDetailState.value = ChatDetailState.Idle
            } else {
                viewModel.chatDetailState.value = ChatDetailState.Idle
            }

            // The key is the Boolean result of the "change_address" check. The effect runs on
            // first composition whatever that value is, and runs again only when the Boolean
            // flips.
            LaunchedEffect(viewModel.appPreference.getPendingOrderAction() == "change_address") {
                CancelledMessageEffect(this@OrderDetailActivity, snackbarHostState, context)()
            }

            AppTheme {
                // Built with every hoisted state and invoked directly with the current composer,
                // so it recomposes with this block.
                OrderDetailScreen2(
                    isAnnouncement,
                    this@OrderDetailActivity,
                    orderDetail,
                    refundPoint,
                    isGarlaLiaReceived,
                    orderDetailState,
                    snackbarHostState,
                    refundList,
                    referralLink,
                    sheetState,
                    coroutineScope,
                    launcher,
                    phoneNumber,
                    chatCs,
                ).invoke(currentComposer, 0)
            }
        }

        // Replaces the default back behaviour: back now navigates to the orders screen through
        // NavigationHost.
        onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(NavigationHost::class, OpenOrdersAction(this@OrderDetailActivity))
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on each resume, so returning from any screen refetches everything for the
        // same order.
        val orderId = intent.getIntExtra("orderId", DEFAULT_ORDER_ID)

        viewModel.run {
            // Each state is set to Loading before its fetch starts, so the UI shows loading at
            // once, even if an older value was present.
            orderSettingState.value = OrderSettingState.Loading
            // These run in viewModelScope, so they belong to the view model and are not cancelled
            // when the activity stops.
            viewModelScope.launch { fetchOrderSetting() }

            fetchOrderDetail(orderId, false)

            shareReferralState.value = ShareReferralState.Loading
            viewModelScope.launch { fetchShareReferral() }

            addressState.value = AddressState.Loading
            viewModelScope.launch { loadAddress() }

            fetchRefundList(orderId)
            loadRefundBalance()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop. The SDK check is repeated because both calls exist
        // only from API 34.
        if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.also {
                registerScreenCaptureCallback(
                    mainExecutor,
                    it
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let {
                unregisterScreenCaptureCallback(it)
            }
        }
    }

    companion object {
        /**
         * Fallback for every read of the "orderId" extra when the activity was started without it.
         */
        private const val DEFAULT_ORDER_ID = 0
        internal const val EXTRA_DRIVER_IMAGE = "extra_driver_image"
        internal const val EXTRA_ORDER_NOTE = "extra_order_note"
    }
}
