/*
 * Hosts the chat screen. onCreate copies the launching intent's extras into ChatViewModel, then
 * either starts a new chat or calls getCsat and fetchChatList for the room, and renders
 * ChatScreenContent inside AppTheme. createIntent writes the same SavedStateKey names that
 * onCreate reads back. Images returned to imagePickerLauncher are sent through the view model as
 * media messages.
 */
package com.fendavel.shop.feature.chat.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import app.chat.ChatViewModel
import app.chat.getCsat
import app.chat.sendMediaMessage
import app.chat.startNewChat
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme
import app.util2.ActivityUtils

class ChatActivity : ComponentActivity() {

    private val viewModel: ChatViewModel by viewModel()
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PortalNavigator>() }

    @get:VisibleForTesting
    val chatViewModel: ChatViewModel get() = viewModel

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; only a RESULT_OK reply that carries data sends a message, anything
     * else is dropped.
     */
    var imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val imageUrl = Uri.parse(data.getStringExtra("image_url").orEmpty())
                    val message = data.getStringExtra("text").orEmpty()
                    chatViewModel.sendMediaMessage(imageUrl = imageUrl, message = message)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatViewModel.run {
            // createIntent puts no ROOM_ID, so an intent built by it leaves roomId at 0L.
            roomId = intent.getLongExtra(SavedStateKey.ROOM_ID, 0L)
            invoiceTitle = intent.getStringExtra(SavedStateKey.INVOICE).orEmpty()
            invoiceDesc = intent.getStringExtra(SavedStateKey.PRODUCT_IMAGE_URL).orEmpty()
            // Only a missing extra falls back to "1 produk"; any string passed in, even a blank
            // one, is kept.
            product = intent.getStringExtra(SavedStateKey.TOTAL_PRODUCT) ?: "1 produk"
            hasInvoiceOpen = intent.getBooleanExtra(SavedStateKey.IS_SHOW_INVOICE, false)
            reason = intent.getStringExtra(SavedStateKey.MESSAGE).orEmpty()
        }
        when (intent.getBooleanExtra(SavedStateKey.IS_NEW_CHAT, false)) {
            true -> chatViewModel.startNewChat()
            else -> {
                chatViewModel.getCsat(intent.getLongExtra(SavedStateKey.ROOM_ID, 0L))
                chatViewModel.fetchChatList()
            }
        }
        setContent {
            // This call sits inside the composable content, so it runs again whenever this root
            // content recomposes.
            ActivityUtils.setLightStatusBar(this@ChatActivity)
            AppTheme {
                ChatScreenContent(this)
            }
        }
    }

    @VisibleForTesting
    internal object SavedStateKey {
        const val INVOICE = "invoice"
        const val PRODUCT_IMAGE_URL = "product_image_url"
        const val TOTAL_PRODUCT = "total_product"
        const val ROOM_ID = "room_id"
        const val IS_NEW_CHAT = "new_chat"
        const val IS_SHOW_INVOICE = "is_show_invoice"
        const val MESSAGE = "message"
    }

    companion object IntentFactory {
        fun createIntent(
            context: ComponentActivity,
            invoice: String,
            productImageUrl: String,
            totalProduct: String,
            isNewChat: Boolean,
            message: String,
        ): Intent = Intent(context, ChatActivity::class.java).apply {
            putExtra(SavedStateKey.INVOICE, invoice)
            putExtra(SavedStateKey.PRODUCT_IMAGE_URL, productImageUrl)
            putExtra(SavedStateKey.TOTAL_PRODUCT, totalProduct)
            putExtra(SavedStateKey.IS_NEW_CHAT, isNewChat)
            // isNewChat is written to both keys, so a new chat started through this intent always
            // opens with hasInvoiceOpen true.
            putExtra(SavedStateKey.IS_SHOW_INVOICE, isNewChat)
            putExtra(SavedStateKey.MESSAGE, message)
        }
    }
}
