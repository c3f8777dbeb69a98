/*
 * Builds a WebViewFeatureModel from the referral arguments and the current session's customer and
 * address data, then saves it to the user session in a coroutine.
 */
package app.firebase

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import kotlinx.coroutines.launch

internal fun ShopMainViewModel.saveReferralMissionData(
    oldCustomerID: String,
    mediaSource: String,
    campaign: String
) {
    viewModelScope.launch {
        // With no default address, the location falls back to 2; with no customer info, the
        // customer id falls back to 0.
        val locationId = userSession.getDefaultAddress()?.getLocationId() ?: 2
        val customerId = userSession.getCustomerInfo()?.getCustomerId() ?: 0

        // The current id comes from getCustomerId() and the new id from customer info, so the two
        // can differ; the record always starts with isExpire false.
        val webFeatureModel = WebViewFeatureModel(
            currentCustomerId = userSession.getCustomerId(),
            oldCustomerID = oldCustomerID,
            mediaSource = mediaSource,
            campaign = campaign,
            customerLocation = locationId.toString(),
            newCustomerId = customerId.toString(),
            isExpire = false
        )

        userSession.saveWebViewFeature(webFeatureModel)
    }
}
