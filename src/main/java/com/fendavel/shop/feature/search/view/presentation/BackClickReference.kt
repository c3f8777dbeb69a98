/*
 * Forwards a click to the activity's back-press dispatcher when invoked.
 */
package com.fendavel.shop.feature.search.view.presentation

class BackClickReference(private val activity: SearchProductActivity) : Function0<Unit> {
    override fun invoke() {
        this.activity.onBackPressedDispatcher.onBackPressed()
    }
}
