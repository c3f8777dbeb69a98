/*
 * Copies the given text to the system clipboard as a plain-text clip with an empty label,
 * replacing whatever primary clip was there before.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class CopyInvoiceHandler(
    private val activity: OrderDetailActivity
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        val clipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", p1)
        clipboardManager.setPrimaryClip(clipData)
    }
}
