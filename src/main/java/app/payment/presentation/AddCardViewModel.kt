/*
 * Holds the dependencies and observable action state for adding a card; the registerCard extension
 * drives mutableState while the UI observes the read-only state.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.card.RegisterCardUseCase
import app.state2.ActionState
import app.analytics.events.OrderFailureTracker
import session.UserSession
import order.datasource.Logger

class AddCardViewModel(
  internal val registerCardUseCase: RegisterCardUseCase,
  internal val paymentAnalytics: OrderFailureTracker,
  internal val userSession: UserSession,
  internal val orderAnalyticRepository: Logger
) : ViewModel() {
  /**
   * Starts in ReadyState; registerCard moves it to BusyState, then to FailureState or FinishState.
   */
  internal val mutableState = MutableLiveData<ActionState>(ActionState.ReadyState)
  internal val state: LiveData<ActionState> = mutableState
}
