/*
 * Shows a chat button that previews the view model's input text. Its only handled action, dismiss,
 * is passed to the activity's back dispatcher.
 */
package com.fendavel.shop.feature.chat.view.activity

import androidx.compose.runtime.Composable
import chat.ui.ChatButton
import chat.ui.ChatImagePreviewAction
import theme.ThemeAccess

/**
 * Themed content that previews an image from the chat.
 */
class ChatImagePreviewContent(
    private val activity: ChatImagePreviewActivity,
) {

    @Composable
    operator fun invoke(scope: ThemeAccess) {
        with(activity) {
            // Any other preview action falls through the when and does nothing.
            ChatButton(preview = viewModel.inputText) {
                when (it) {
                    is ChatImagePreviewAction.OnDismiss -> {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }
}
