package com.fendavel.shop.feature.chat.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.chat.ChatInputViewModel
import app.util2.ActivityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme

/**
 * Shows a chat image full screen; the image address comes in the "image_url" extra, as
 * ChatIntentFactory.createImagePreviewIntent writes it.
 */
class ChatImagePreviewActivity : ComponentActivity() {

    internal val viewModel: ChatInputViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent extra gives an empty address, which shows only the black screen.
        viewModel.inputText = intent.getStringExtra("image_url").orEmpty()
        setContent {
            ActivityUtils.setLightStatusBar(this@ChatImagePreviewActivity)
            AppTheme {
                ChatImagePreviewContent(this@ChatImagePreviewActivity)(this)
            }
        }
    }
}
