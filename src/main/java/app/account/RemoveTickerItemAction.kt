/*
 * Removes tickers from the view model's ticker state at once, then calls dismissTicker in
 * viewModelScope, so the shown list changes without waiting for that call.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.account2.AccountViewModel
import app.account2.dismissTicker
import app.state3.TickerState
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class RemoveTickerItemAction(val viewModel: AccountViewModel) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(tickerId: Int) {
        // A non-Success state counts as an empty list. An item survives only if its type is not
        // the Ticker name and its id differs. For example, (Ticker,1), (Order,2), (Order,3) with
        // tickerId 3 leaves only (Order,2).
        val updateTicker = viewModel.pointsStateFlow.value.let {
            (if (it is TickerState.Success) it.tickers else listOf())
        }.toMutableList().filter { it.tickerType != TickerOrOrderWidget.Ticker.name && it.tickerId != tickerId }
        viewModel.pointsStateFlow.value = TickerState.Success(updateTicker.toMutableList())
        viewModel.viewModelScope.launch { dismissTicker(viewModel, tickerId) }
    }
}
