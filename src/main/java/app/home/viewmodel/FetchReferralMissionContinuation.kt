/*
 * Saves a copy of the feature marked alreadyOpened to the session, then passes the original item
 * to onSuccess.
 */
package app.home.viewmodel

import com.fendavel.shop.core.network.model.WebViewFeatureModel

suspend fun fetchReferralMission(
    viewModel: HomeScreenViewModel,
    item: WebViewFeatureModel, onSuccess:
    (WebViewFeatureModel) -> Unit,
) {
    viewModel.userSession.saveWebViewFeature(item.copy(alreadyOpened = true))
    onSuccess(item)
}
