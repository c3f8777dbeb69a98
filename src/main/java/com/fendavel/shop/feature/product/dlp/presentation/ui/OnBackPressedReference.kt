/*
 * Triggers the dispatcher's back handling, so the latest enabled callback runs, or the fallback if
 * none is enabled.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import androidx.activity.OnBackPressedDispatcher

internal class OnBackPressedReference(
    private val dispatcher: OnBackPressedDispatcher
) : () -> Unit {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
