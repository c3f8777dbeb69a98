package app.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.payment.PaymentApi
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaymentStateViewModel(
	internal val paymentRepository: PaymentApi,
) : ViewModel() {
	/**
	 * Starts as an empty paging stream until a new value is assigned.
	 */
	val paymentState = MutableStateFlow(
        PagingData.empty<AstroBalanceHistoryDetailDataModel>()
	)

	private var historyJob: Job? = null

	/** The history of one balance type ("" for all) into [paymentState], in place of the type asked for before. */
	fun fetchBalanceHistory(type: String) {
		historyJob?.cancel()
		historyJob = viewModelScope.launch { getAstroBalanceHistory(type) }
	}
}
