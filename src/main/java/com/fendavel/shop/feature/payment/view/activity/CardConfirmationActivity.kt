/*
 * Shows the card confirmation screen. onCreate copies the amount, super flag, payment channel and
 * carts from the intent into the view model and starts loading the card details. An observer and
 * the Compose content both follow the same UI state, and back reports RESULT_CANCELED.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.payment.presentation.getDetailCard
import com.fendavel.shop.data.cart.network.response.Cart
import com.xendit.Models.XenditError
import kotlinx.coroutines.launch
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.payment.ui.CardConfirmationResultLambda
import portal.PortalNavigator
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import theme.AppTheme
import app.payment.presentation.CardConfirmationState
import app.payment.presentation.CardConfirmationViewModel

class CardConfirmationActivity : ComponentActivity() {
    internal val viewModel: CardConfirmationViewModel by viewModel()
    /**
     * Unlike the lazy delegates around it, get resolves this Koin binding while the activity
     * object is being constructed.
     */
    internal val apiKey: String = get(named("XenditKey"))
    internal val navigator: PortalNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val getExtraAmountCost = intent.getDoubleExtra("ExtraAmount", 0.0)
        // Because of the safe call, a null uiState stays null and the amount is dropped. The
        // second copy below reads this result, so the state keeps both amount and isSuper.
        viewModel.uiState.value =
            viewModel.uiState.value?.copy(amount = getExtraAmountCost)
        val isSuperRequest = intent.getBooleanExtra("ExtraIsSuperRequest", false)
        viewModel.uiState.value =
            viewModel.uiState.value?.copy(isSuper = isSuperRequest)

        intent.getParcelableExtra<PaymentChannelDataModel>("ExtraPaymentChannel")?.let {
            viewModel.viewModelScope.launch {
                // The amount is cut to an Int, so 150.75 becomes 150. Nothing is launched when the
                // channel extra is missing.
                viewModel.getDetailCard(
                    it,
                    getExtraAmountCost.toInt()
                )
            }
        }
        intent.getParcelableArrayListExtra<Cart>("ExtraCartRequest")
            ?.let {
                viewModel.carts.value = it
            }

        // LiveData passes each state to CardConfirmationResultLambda only while the activity is at
        // least started.
        viewModel.uiStateLiveData.observe(this, Observer(CardConfirmationResultLambda(this)))

        setContent {
            val cardState = viewModel.uiStateLiveData.observeAsState(CardConfirmationState())
            val pendingState = remember { mutableStateOf<XenditError?>(null) }
            AppTheme {
                CardConfirmationContentLambda(this@CardConfirmationActivity, cardState, pendingState)(this)
            }
        }

        // Replaces the default back handling, so the caller gets RESULT_CANCELED when the user
        // leaves with back.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
