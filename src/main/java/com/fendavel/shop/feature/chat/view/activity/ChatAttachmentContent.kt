package com.fendavel.shop.feature.chat.view.activity

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import chat.ui.ChatTextField
import chat.ui.FeedbackEvent
import theme.ThemeAccess

class ChatAttachmentContent(
    private val activity: ChatAttachmentActivity,
) : @Composable ThemeAccess.() -> Unit {

    @Composable
    override fun invoke(scope: ThemeAccess) {
        with(activity) {
            val textValue = attachmentViewModel.text.observeAsState("")
            ChatTextField(
                preview = attachmentViewModel.imageUrl,
                textValue = textValue.value,
            ) {
                when (it) {
                    is FeedbackEvent.OnDismissClick -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    is FeedbackEvent.OnTextValueChanged -> {
                        attachmentViewModel.text.j(it.text)
                    }

                    is FeedbackEvent.OnSendClick -> {
                        val intent = Intent()
                        intent.putExtra("image_url", it.imageUrl)
                        intent.putExtra("text", it.text)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
