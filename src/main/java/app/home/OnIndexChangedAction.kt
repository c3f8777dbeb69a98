package app.home

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.GlobalHomeViewModel
import app.home.viewmodel.MessageEntity

/**
 * Only forwards the new index to work in viewModelScope and does no navigation.
 */
class OnIndexChangedAction(private val viewModel: GlobalHomeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.viewModelScope.launchFlowCollection(MessageEntity(viewModel, index, null))
    }
}
