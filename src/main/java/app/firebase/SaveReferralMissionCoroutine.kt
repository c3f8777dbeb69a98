/*
 * Builds a referral mission record from the session's access token, selected address and customer
 * info, then saves it to the user session.
 */
package app.firebase

import com.fendavel.shop.core.network.model.WebViewFeatureModel

suspend fun SplashViewModel.saveReferralMissionData(
        referralCode: String, campaignId: String?,
        missionSource: String?
) {
        val selectedAddress = userSession.getSelectedAddress()
        // With no selected address the city id is 2, and with no customer info the customer id is
        // 0.
        val cityId = selectedAddress?.locationId ?: 2
        val customerId = userSession.getCustomerInfo()?.customerId ?: 0
        val referralData = WebViewFeatureModel(
                userSession.accessToken,
                referralCode,
                campaignId,
                missionSource,
                cityId.toString(),
                customerId.toString(),
                false,
        )
        userSession.saveReferralMission(referralData)
}
