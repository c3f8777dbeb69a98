/*
 * Holds the refund bottom-sheet state in LiveData and starts its fetch on request.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.refund.RefundRepository
import app.state.RefundBottomSheetState
import kotlinx.coroutines.launch

class RefundViewModel(
    val refundRepository: RefundRepository,
) : ViewModel() {

    /**
     * Starts as Loading, so observers see a loading state even before loadRefund is first called.
     */
    val refundState = MutableLiveData<RefundBottomSheetState>(RefundBottomSheetState.Loading)
    /**
     * Refers to the same LiveData object as refundState, not a separate one.
     */
    val refundStateView: MutableLiveData<RefundBottomSheetState> = refundState

    /** Loads the accumulated-refund sheet into [refundState]. */
    fun loadRefund() {
        // Each call launches a new fetch in viewModelScope; calls may overlap, and whichever
        // result is posted last stays.
        viewModelScope.launch { fetchRefundBottomSheet() }
    }
}
