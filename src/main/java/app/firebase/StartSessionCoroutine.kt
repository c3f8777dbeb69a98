/*
 * Calls startSession on the main view model's behavioralAttributesUtility.
 */
package app.firebase

internal suspend fun startSessionCoroutine(viewModel: ShopMainViewModel) {
        viewModel.behavioralAttributesUtility.startSession()
}
