/*
 * Shows the chat attachment screen inside AppTheme and seeds ChatInputViewModel's inputText from
 * the image_url extra before any content is composed.
 */
package com.fendavel.shop.feature.chat.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.annotation.VisibleForTesting
import app.chat.ChatInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import app.util2.ActivityUtils

class ChatAttachmentActivity : ComponentActivity() {

    private val viewModel: ChatInputViewModel by viewModel()

    @get:VisibleForTesting
    val attachmentViewModel: ChatInputViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image_url extra goes into inputText; ChatActivity's picker callback reads a reply
        // extra under the same "image_url" name.
        attachmentViewModel.inputText = intent.getStringExtra(SavedStateKey.IMAGE_URL).orEmpty()
        setContent {
            ActivityUtils.setLightStatusBar(this@ChatAttachmentActivity)
            AppTheme {
                ChatAttachmentContent(this@ChatAttachmentActivity)(this)
            }
        }
    }

    @VisibleForTesting
    internal object SavedStateKey {
        /**
         * Same string as the extra key ChatActivity reads from the picker result.
         */
        const val IMAGE_URL = "image_url"
    }
}
