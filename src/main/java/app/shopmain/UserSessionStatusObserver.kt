/*
 * Turns each LogoutEvent into either a new session state or a screen handler. A Cancelled event
 * reads the stored customer info and sets Idle, Pending or Active on the view model's
 * mutableSelectedPaymentChannelState, the same three states CurrentStatusObserver handles. Unknown
 * and IsLogout instead hand PIN or guest handlers to activity.config.withInstance, and any other
 * event is logged through Timber.
 */
package app.shopmain

import account.navigation.Provider
import app.pin.PinHost
import app.session2.LogoutEvent
import app.session2.SessionEvent
import com.fendavel.shop.view.activity.ShopMainActivity

internal class UserSessionStatusObserver(
    private val activity: ShopMainActivity
) : (LogoutEvent) -> Unit {
    override fun invoke(event: LogoutEvent) {
        if (event is LogoutEvent.Cancelled) {
            val viewModel = activity.viewModel
            val cookieModelProperty = viewModel.userSession.getCustomerInfo()
            val firstName = cookieModelProperty?.firstName
            // The branch order matters: a null or blank first name gives Idle even when an address
            // exists. With a non-blank first name, addressExist true gives Pending, while false or
            // null gives Active.
            when {
                firstName == null || firstName.isBlank() ->
                    viewModel.mutableSelectedPaymentChannelState.value =
                        SessionEvent.Idle

                cookieModelProperty?.addressExist == true ->
                    viewModel.mutableSelectedPaymentChannelState
                        .value = SessionEvent.Pending

                else -> viewModel.mutableSelectedPaymentChannelState.value =
                    SessionEvent.Active
            }
        } else if (event is LogoutEvent.Unknown) {
            activity.config.withInstance(PinHost::class, StartSecondaryIntentHandler(activity))
        } else if (event is LogoutEvent.IsLogout) {
            // When handleViewIntent returns true, no handler is registered for IsLogout.
            if (!activity.handleViewIntent())
                when {
                    event.forceGuestMode ->
                        activity.config.withInstance(Provider::class, StartIntentFromResultHandler(activity))
                    else -> activity.config.withInstance(PinHost::class, StartAuthIntentHandler(activity))
                }
        } else timber.log.Timber.e(Exception("nothing matches when populate user session status state"))
    }
}
