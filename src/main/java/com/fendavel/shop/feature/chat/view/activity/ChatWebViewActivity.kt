/*
 * Reads the chat page URL and up to three order fields from the launching intent and hands them to
 * the Compose chat content, inside the app theme. Missing extras become empty strings, so a plain
 * chat and an order chat use the same path.
 */
package com.fendavel.shop.feature.chat.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.util2.ActivityUtils
import org.koin.android.ext.android.inject
import portal.PortalNavigator
import theme.AppTheme

/**
 * A chat web page, started by ChatIntentFactory.createWebViewIntent / createOrderWebViewIntent
 * with the "url" extra and, from an order, its "invoice", "product_image_url" and "total_product".
 */
class ChatWebViewActivity : ComponentActivity() {

    /**
     * Resolved lazily from Koin the first time it is read.
     */
    internal val navigator: PortalNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each extra is read once at creation, so later changes to the intent do not reach the
        // content.
        val url = intent.getStringExtra("url").orEmpty()
        val invoice = intent.getStringExtra("invoice").orEmpty()
        val productImageUrl = intent.getStringExtra("product_image_url").orEmpty()
        val totalProduct = intent.getStringExtra("total_product").orEmpty()
        setContent {
            // This runs during composition, so it is applied again on every recomposition of this
            // block.
            ActivityUtils.setLightStatusBar(this@ChatWebViewActivity)
            AppTheme {
                // ChatWebViewContent is built from the activity and the four strings, then invoked
                // with the receiver of AppTheme's content lambda.
                ChatWebViewContent(this@ChatWebViewActivity, url, invoice, productImageUrl, totalProduct)(this)
            }
        }
    }
}
