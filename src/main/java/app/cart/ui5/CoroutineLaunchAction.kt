/*
 * Dismisses an order widget. For the given order id, it runs DismissOrderWidgetCoroutine.execute
 * through ScreenUtils.launchFlowCollection in the view model's viewModelScope.
 */
package app.cart.ui5

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.DismissOrderWidgetCoroutine
import app.home.viewmodel.HomeViewModel2
import app.routing.ScreenUtils

internal class CoroutineLaunchAction(
    private val viewModel: HomeViewModel2
) : Function1<Int, Unit> {
    override fun invoke(orderId: Int) {
        ScreenUtils.launchFlowCollection(viewModel.viewModelScope) { DismissOrderWidgetCoroutine(viewModel, orderId).execute() }
    }
}
