/*
 * Wraps the back dispatcher as a callback, so the screen's back button runs the registered back
 * handlers.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import androidx.activity.OnBackPressedDispatcher

class OnBackPressedRef(
    private val dispatcher: OnBackPressedDispatcher
): () -> Unit {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
