/*
 * Holds the guest product page state, which starts as Idle, and hands fetching to
 * ProductDetailFetchAction, which writes its outcome straight into that state.
 */
package guest.pdp

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import app.product.remote.ProductService2
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import kotlinx.coroutines.flow.MutableStateFlow

class GuestPdpViewModel(
    val pdpRepository: ProductService2,
    val preference: AppPreferences
) : ViewModel() {
    var state: MutableStateFlow<GuestPdpState> = MutableStateFlow<GuestPdpState>(GuestPdpState.Idle)

    /**
     * This is the same flow object as state, so updates to state show here, but assigning a new
     * flow to state would not.
     */
    val uiState: MutableStateFlow<GuestPdpState> = this.state

    fun getGuestModeConfig(): GuestModeConfigDataModel {
        return this.preference.getObject(GuestModeConfigDataModel::class.java, "guest_mode_config")
            .resultToConfigDataModel()
    }

    suspend fun onFetchAction(productId: Int, variantId: Int) = ProductDetailFetchAction(this, productId, variantId)()
}
