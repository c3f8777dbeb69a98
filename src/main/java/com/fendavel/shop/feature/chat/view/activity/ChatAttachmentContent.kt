/*
 * Shows a chat text field bound to the attachment view model's live input text and maps its
 * feedback events to activity actions. Dismiss goes back, each edit is written into the live data,
 * and send returns the image URL and text to the caller as an OK result before closing.
 */
package com.fendavel.shop.feature.chat.view.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import chat.ui.ChatTextField
import chat.ui.FeedbackEvent
import theme.ThemeAccess

class ChatAttachmentContent(
    private val activity: ChatAttachmentActivity,
) {

    @Composable
    operator fun invoke(scope: ThemeAccess) {
        with(activity) {
            // The empty string is shown until the live data first emits.
            val textValue = attachmentViewModel.inputTextLive.observeAsState("")
            ChatTextField(
                hint = attachmentViewModel.inputText,
                text = textValue.value,
            ) {
                when (it) {
                    is FeedbackEvent.OnDismissClick -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    is FeedbackEvent.OnTextValueChanged -> {
                        attachmentViewModel.inputTextLive.value = it.text
                    }

                    is FeedbackEvent.OnSendClick -> {
                        val intent = Intent()
                        intent.putExtra("image_url", it.imageUrl)
                        intent.putExtra("text", it.text)
                        // The result is set before finish so the caller gets the extras under the
                        // keys "image_url" and "text".
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
