package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.product.model.HomeSlottingDataModel
import kotlinx.coroutines.launch
import app.product.remote.ProductService2
import app.state.ChannelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import session.UserSession

class ProductViewModel(
    internal val productRepository: ProductService2,
    internal val userSession: UserSession
) : ViewModel() {

    /**
     * Starts Idle. The slotting continuation writes it; other code reads productState.
     */
    internal var mutableProductState = MutableStateFlow<ChannelState>(ChannelState.Idle)

    val productState: StateFlow<ChannelState> = mutableProductState

    /** Loads the dynamic channel of a home slotting [slot] for the delivery address's location. */
    fun loadChannel(slot: HomeSlottingDataModel) {
        viewModelScope.launch { HomeSlottingDynamicChannelContinuation(this@ProductViewModel, slot.dynamicChannelId ?: 0, false).invoke(this) }
    }
}
