package app.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.payment.PaymentApi
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentStateViewModel(
	internal val paymentRepository: PaymentApi,
) : ViewModel() {
	/**
	 * Starts as an empty paging stream until a new value is assigned.
	 */
	val paymentState = MutableStateFlow(
        PagingData.empty<AstroBalanceHistoryDetailDataModel>()
	)
}
