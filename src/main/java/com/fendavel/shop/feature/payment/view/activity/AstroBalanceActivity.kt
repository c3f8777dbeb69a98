/*
 * Shows the balance screen: the view model's LiveData streams become Compose state, and a modal
 * bottom sheet wraps the main body. sheetType holds which sheet is wanted. One effect shows or
 * hides the sheet when sheetType changes, and another resets sheetType when the sheet is
 * dismissed, so the two stay in step. Changes in the link and unlink statuses start side effects,
 * and each onResume asks the view model to reload the balance, history, top-up items and payment
 * options.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateCostModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import app.activitysheet.ClearAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.Color
import portal.PortalNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state2.BalanceCreateOrderState
import app.state2.BalanceHistoryState
import app.state2.BalanceState
import app.state2.CalculateOrderState
import app.state2.TopUpOrderState
import app.payment.presentation.AstroBalanceViewModel

class AstroBalanceActivity : ComponentActivity() {
    /**
     * Created through Koin's viewModel delegate, so the same instance survives configuration
     * changes and keeps the LiveData this screen observes.
     */
    internal val viewModel: AstroBalanceViewModel by viewModel()
    internal val navigator: PortalNavigator by inject()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Each observeAsState call gives the value shown before the LiveData first emits, so
            // the screen starts idle, loading, empty or false instead of null.
            val balanceState = viewModel.balance.observeAsState(BalanceState.IdleState)
            val balanceHistoryState =
                viewModel.paymentStatus.observeAsState(BalanceHistoryState.IdleState)
            val createAppPayOrderState =
                viewModel.goPayState.observeAsState(CalculateOrderState.LoadingState)
            val productState = viewModel.product.observeAsState(ProductDataModel())
            val paymentOptionsState = viewModel.paymentOptions.observeAsState(emptyList())
            val goPayState = viewModel.goPayState.observeAsState(CalculateOrderState.LoadingState)
            val unlinkState = viewModel.unlinkState.observeAsState(TopUpOrderState.LoadingState)
            val isInProgress = viewModel.loading.observeAsState(false)
            val createPaymentStatus =
                viewModel.linkState.observeAsState(BalanceCreateOrderState.IdleState)
            // Hidden means no sheet is wanted; the two effects below compare this value with the
            // sheet's real position.
            val sheetType = remember { mutableStateOf<BalanceBottomSheet>(BalanceBottomSheet.Hidden) }
            // skipHalfExpanded makes show() open the sheet fully instead of stopping at the
            // half-expanded state.
            val globalAppbarView = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            val snackBarHost = rememberScaffoldState()
            // Any result from an activity started through this launcher closes the sheet, whatever
            // the result code.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                sheetType.value = BalanceBottomSheet.Hidden
            }
            // These holders use plain remember, so they are lost if the activity is recreated.
            // handleTopUp, the sheet content and the body all share them.
            val orderResultState = remember { mutableStateOf(TopUpOrderCalculateCostModel()) }
            val paymentChannel =
                remember { mutableStateOf(PaymentChannelDataModel()) }

            // Keyed on sheetType, so show() or hide() runs only when the wanted sheet changes;
            // setting the same value again does nothing.
            LaunchedEffect(sheetType.value) {
                if (sheetType.value == BalanceBottomSheet.Hidden) {
                    globalAppbarView.hide()
                } else {
                    globalAppbarView.show()
                }
            }

            // Reset the sheet content once the sheet has been dismissed
            LaunchedEffect(globalAppbarView.currentValue) {
                // Without this reset, a sheet the user swiped away would leave sheetType on its
                // old value, and asking for that same sheet again would not restart the effect
                // above.
                if (globalAppbarView.currentValue == ModalBottomSheetValue.Hidden) {
                    sheetType.value = BalanceBottomSheet.Hidden
                }
            }

            // This check runs on every composition, so ClearAction is composed whenever
            // unlinkState is IdleState. It is not reached at first because unlinkState starts as
            // LoadingState.
            if (unlinkState.value is TopUpOrderState.IdleState) {
                ClearAction()
            }

            // This re-runs on every new status, including the initial IdleState, so
            // AstroBalanceStateEffect is called once on first composition.
            LaunchedEffect(createPaymentStatus.value) {
                AstroBalanceStateEffect(snackBarHost, createPaymentStatus)
            }

            // Runs handleTopUp once for each distinct unlinkState value, including the initial
            // LoadingState, and passes it the shared state holders.
            LaunchedEffect(unlinkState.value) {
                handleTopUp(
                    unlinkState, balanceState, productState,
                    orderResultState, paymentChannel
                )
            }

            // Zero elevation and a transparent background leave the sheet's whole look to
            // AstroBalanceSheetContent.
            ModalBottomSheetLayout(
                sheetContent = {
                    AstroBalanceSheetContent(
                        sheetType = sheetType,
                        paymentOptionsState = paymentOptionsState,
                        activity = this@AstroBalanceActivity,
                        paymentChannel = paymentChannel,
                        productState = productState,
                        launcher = launcher,
                        balanceState = balanceState
                    )
                },
                modifier = Modifier.fillMaxSize(),
                sheetState = globalAppbarView,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent
            ) {
                BalanceScreenBody(
                    originalScaffoldState = snackBarHost,
                    goPayState = goPayState,
                    sheetType = sheetType,
                    productState = productState,
                    orderResultState = orderResultState,
                    activity = this@AstroBalanceActivity,
                    balanceState = balanceState,
                    createPaymentState = createPaymentStatus,
                    isInProgress = isInProgress,
                    createAppPayOrderState = createAppPayOrderState,
                    balanceHistoryState = balanceHistoryState
                )
            }
        }
    }

    /**
     * Fetching here instead of in onCreate reloads all four data sets each time the screen comes
     * back to the foreground, for example after an activity opened through the launcher finishes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchAstroBalance()
        viewModel.fetchAstroBalanceHistory()
        viewModel.fetchAstroBalanceTopupItem()
        viewModel.fetchPaymentOptions()
    }
}
