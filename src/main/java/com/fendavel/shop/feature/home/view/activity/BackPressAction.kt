/*
 * Forwards a click to the activity's back-press dispatcher, as if back were pressed.
 */
package com.fendavel.shop.feature.home.view.activity

class BackPressAction(private val activity: HomePwpListActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
