package com.fendavel.shop.feature.design.system

class OnBackButtonReference(
    private val activity: DesignSystemAtomActivity
) : () -> Unit {

    /**
     * This function is called when the back button is pressed.
     * It takes no parameters and returns nothing (Unit).
     *
     */
    override fun invoke() {
        // Goes through the dispatcher, so any registered back callbacks run before the default
        // handling.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
