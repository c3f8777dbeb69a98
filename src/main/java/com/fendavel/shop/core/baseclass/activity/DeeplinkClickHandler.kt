/*
 * Opens a deep link clicked in the page with an ACTION_VIEW intent; any exception, such as no app
 * handling the link, is logged instead of thrown.
 */
package com.fendavel.shop.core.baseclass.activity

import android.content.Intent
import android.net.Uri
import logging.ErrorLogger

class DeeplinkClickHandler(
    private val activity: BaseWebViewActivity
) : (String) -> Unit {
    override fun invoke(deeplinkUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(deeplinkUrl)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            ErrorLogger.log(e.toString())
        }
    }
}
