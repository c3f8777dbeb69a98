package app.home

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.GlobalHomeViewModel
import app.home.viewmodel.dismissOrderWidget
import app.routing.launchFlowCollection

/**
 * Only forwards the index (the id of the order widget the customer dismissed) to work in
 * viewModelScope and does no navigation.
 */
class OnIndexChangedAction(private val viewModel: GlobalHomeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.viewModelScope.launchFlowCollection { viewModel.dismissOrderWidget(index) }
    }
}
