package com.fendavel.shop.feature.order.presentation.details

import android.content.Intent

/**
 * The order's share button: hands the text to the system share sheet.
 */
class FlagClickHandler(
    private val activity: OrderDetailActivity
) : (String) -> Unit {
    override fun invoke(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
