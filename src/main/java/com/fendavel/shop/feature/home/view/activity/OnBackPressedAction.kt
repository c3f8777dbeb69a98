package com.fendavel.shop.feature.home.view.activity

/**
 * Navigates back when the top bar's back action is triggered
 */
class OnBackPressedAction(
    private val activity: DynamicChannelActivity
) : () -> Unit {
    /**
     * Goes through the dispatcher so any registered back callbacks still run.
     */
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
