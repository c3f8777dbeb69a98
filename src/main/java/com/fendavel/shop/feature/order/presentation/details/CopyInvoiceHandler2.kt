/*
 * Copies a given string to the system clipboard as plain text, replacing whatever the clipboard
 * held before.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

internal class CopyInvoiceHandler2(
    private val activity: OrderDetailActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The cast assumes the clipboard service is present and fails on any other result.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
    }
}
