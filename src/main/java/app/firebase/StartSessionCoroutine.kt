package app.firebase

/**
 * Only forwards to the view model's behavioral attributes utility.
 */
suspend fun startSessionCoroutine(viewModel: ShopMainViewModel) {
        viewModel.behavioralAttributesUtility.startSession()
}
