package trackingpresentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import session.UserSession
import trackingdomain.TrackingResult
import trackingmodel.TrackingState

/** The live-tracking page (LiveTrackingOrderActivity): who watches it, and what the customer asked for there. */
class LiveTrackingViewModel(
    val prefsManager: UserSession,
    val appInfoManager: AppInfoManager,
) : ViewModel() {
    val buildManager: AppInfoManager get() = appInfoManager

    val _state = MutableStateFlow(TrackingState())

    private val result = MutableStateFlow<TrackingResult>(TrackingResult.Idle)
    val paymentResult: StateFlow<TrackingResult> = result

    fun onClickHelp() {
        result.value = TrackingResult.Cancelled
    }

    /** Opens the detail page of the customer's latest order. */
    fun onDetailsOrderClicked() {
        prefsManager.latestOrderDataNonVA?.orderId?.let { result.value = TrackingResult.Success(TrackingResult.Order(it)) }
    }

    fun reset() {
        result.value = TrackingResult.Idle
    }
}
