/*
 * Builds the intents that open chat screens: the chat room, attachments, history, image preview
 * and web views. Simple screens get explicit intents with extras under fixed keys. The order and
 * tipping entry points hand off to ChatActivity's own factory, so their extras are set there. The
 * receiving screens read these keys, so renaming a key breaks the screen that reads it.
 */
package chat.navigation

import android.content.Context
import android.content.Intent
import app.launch.IntentProvider
import com.fendavel.shop.feature.chat.view.activity.ChatActivity
import com.fendavel.shop.feature.chat.view.activity.ChatAttachmentActivity
import com.fendavel.shop.feature.chat.view.activity.ChatHistoryActivity
import com.fendavel.shop.feature.chat.view.activity.ChatImagePreviewActivity
import com.fendavel.shop.feature.chat.view.activity.ChatWebViewActivity
import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import com.fendavel.shop.feature.order.presentation.tipping.TippingActivity
import dispatch.ForgotPinClickFunction

class ChatIntentFactory : IntentProvider {
    /**
     * The room id travels as a Long under room_id, and the flag under new_chat.
     */
    override fun createIntent(context: Context, packedValue: Long, flag: Boolean): Intent {
        return Intent(context, ChatActivity::class.java).apply {
            putExtra("room_id", packedValue)
            putExtra("new_chat", flag)
        }
    }

    fun createAttachmentIntent(context: ChatActivity, imageUrl: String?): Intent {
        return Intent(context, ChatAttachmentActivity::class.java).apply {
            putExtra("image_url", imageUrl)
        }
    }

    fun createChatHistoryIntent(context: Context): Intent {
        return Intent(context, ChatHistoryActivity::class.java)
    }

    /**
     * Uses the same image_url key as the attachment intent, but here the value is a non-null uri
     * string.
     */
    fun createImagePreviewIntent(context: ChatActivity, imageUri: String): Intent {
        return Intent(context, ChatImagePreviewActivity::class.java).apply {
            putExtra("image_url", imageUri)
        }
    }

    /**
     * Passes an empty message as the last argument, unlike the tipping intent.
     */
    fun createChatFromOrderIntent(
        context: ForgotPinClickFunction,
        invoice: String,
        productImageUrl: String,
        totalProduct: String,
        flag: Boolean
    ): Intent {
        return ChatActivity.IntentFactory.createIntent(context, invoice, productImageUrl, totalProduct, flag, "")
    }

    /**
     * A null invoice or image URL becomes an empty string, and the flag is fixed to true.
     */
    fun createTippingChatIntent(
        context: TippingActivity,
        invoice: String?,
        productImageUrl: String?,
        totalProduct: String,
        message: String
    ): Intent {
        return ChatActivity.IntentFactory.createIntent(context, invoice.orEmpty(), productImageUrl.orEmpty(), totalProduct, true, message)
    }

    fun createWebViewIntent(context: Context, url: String): Intent {
        return Intent(context, ChatWebViewActivity::class.java).apply {
            putExtra("url", url)
        }
    }

    /**
     * Opens the same screen as createWebViewIntent with order details added; nullable extras stay
     * null in the intent.
     */
    fun createOrderWebViewIntent(
        context: OrderDetailActivity,
        url: String,
        invoice: String?,
        productImageUrl: String?,
        totalProduct: String
    ): Intent {
        return Intent(context, ChatWebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("invoice", invoice)
            putExtra("product_image_url", productImageUrl)
            putExtra("total_product", totalProduct)
        }
    }
}
