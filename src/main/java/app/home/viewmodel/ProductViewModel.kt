package app.home.viewmodel

import androidx.lifecycle.ViewModel
import app.product.remote.ProductService2
import app.state.ChannelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import session.UserSession

class ProductViewModel(
    private val productRepository: ProductService2,
    private val userSession: UserSession
) : ViewModel() {

    /**
     * Starts Idle. Only productState is exposed, so outside code can read product states but not
     * emit them.
     */
    private var mutableProductState = MutableStateFlow<ChannelState>(ChannelState.Idle)

    val productState: StateFlow<ChannelState> = mutableProductState
}
