package campaign

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import productmodel.ProductDetail
import session.UserSession

/** The campaign product shown in detail on a bundle's page, and the address whose hub serves it. */
class CampaignProductViewModel(
    val addressRepository: UserSession,
) : ViewModel() {
    /** True while a campaign product is shown in detail. */
    val flagPromo = MutableStateFlow(false)
    /** The campaign product shown in detail; none at first. */
    val configurationFlexy = MutableStateFlow<ProductDetail?>(null)
}
