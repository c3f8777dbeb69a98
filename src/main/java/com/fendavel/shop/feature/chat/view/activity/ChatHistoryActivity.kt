/*
 * Shows the customer-service chat history. It loads the list when created and loads it again
 * whenever a chat room opened from a row returns. Koin supplies the view model and the navigator,
 * and ChatHistoryContent draws the screen with this activity as receiver.
 */
package com.fendavel.shop.feature.chat.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.chat.ChatHistoryViewModel
import app.util2.ActivityUtils
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme

/**
 * The customer-service chat history, started by ChatIntentFactory.createChatHistoryIntent.
 */
class ChatHistoryActivity : ComponentActivity() {

    /**
     * Koin's viewModel delegate creates the view model on first use and keeps it across
     * configuration changes.
     */
    internal val viewModel: ChatHistoryViewModel by viewModel()
    internal val navigator: PortalNavigator by inject()

    /** Starts the chat screens opened from the history; the list reloads when one returns. */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered as a field initializer, before the activity starts, as
            // registerForActivityResult requires. The callback runs for every result, a cancelled
            // one included.
            viewModel.fetchChatHistory()
        }

    /**
     * A recreated activity runs onCreate again and so fetches the history again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchChatHistory()
        setContent {
            // Because it is called inside the composable content, it runs again whenever this root
            // content recomposes.
            ActivityUtils.setLightStatusBar(this@ChatHistoryActivity)
            AppTheme {
                ChatHistoryContent(this@ChatHistoryActivity)(this)
            }
        }
    }

    /** Opens the chat room of a history row. */
    fun openHistoryItem(item: ChatHistoryModel) {
        // The room id is added on top of the factory's own extras, so the chat screen gets both.
        resultLauncher.launch(ChatActivity.IntentFactory.createIntent(
            this, item.invoice, item.productImageUrl, item.totalProduct, false, ""
        ).putExtra(ChatActivity.SavedStateKey.ROOM_ID, item.roomId))
    }
}
