/*
 * Hosts a chat detail screen for one channel whose id comes from the launching intent. On creation
 * it starts chat setup on the IO dispatcher in the GarlaLiaViewModel's scope. It also listens to
 * that view model's event channel and saves the token on success. The Compose content builds the
 * Stream composer, message list and attachment picker view models from one factory keyed by the
 * channel. It passes them, with the view model's state, to ChatDetailScreen, and setup is launched
 * again on every resume.
 */
package com.fendavel.shop.feature.garlalia.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.garlalia.ChatDetailState
import app.garlalia.ChatTokenEvent
import app.garlalia.GarlaLiaViewModel
import app.garlalia.initChat
import app.garlalia.saveStreamChatToken
import app.chat.ui.ChatDetailScreen
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AstroTheme

internal class GarlaLiaActivity() : ComponentActivity() {

    val  chatViewModel: GarlaLiaViewModel by viewModel<GarlaLiaViewModel>()
    var channelId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, channelId stays empty and is still passed to initChat and the
        // factory.
        channelId = intent.extras?.getString("channel_id") ?: ""
        chatViewModel.viewModelScope.launch(Dispatchers.IO) { chatViewModel.initChat(channelId) }
        // receiveAsFlow hands each event to a single collector, and observe ties delivery to this
        // activity's lifecycle.
        chatViewModel.eventChannel.receiveAsFlow().asLiveData().observe(this) { event ->
            when (event) {
                is ChatTokenEvent.Success -> {
                    chatViewModel.viewModelScope.launch { chatViewModel.saveStreamChatToken(event.data) }
                }
                is ChatTokenEvent.Error -> {
                    // Nothing to do when the token could not be fetched.
                }
            }
        }
        setContent {
            val context = LocalContext.current

            // With channel id abc, the factory targets channel "messaging:abc", the type:id form
            // Stream uses.
            val viewModelFactory = MessagesViewModelFactory(context, "messaging:$channelId")

            val channelState by viewModels<MessageComposerViewModel> { viewModelFactory }

            val messageListState by viewModels<MessageListViewModel> { viewModelFactory }

            val attachmentState by viewModels<AttachmentsPickerViewModel> { viewModelFactory }
            // Until the view model emits, the screen sees ChatDetailState.Idle.
            val channelUiState by chatViewModel.state.collectAsState(initial = ChatDetailState.Idle)

            AstroTheme {
                // When the screen has nothing to show, it triggers a back press, which without
                // other callbacks finishes this activity.
                ChatDetailScreen(chatDetailState = channelUiState, messageComposerViewModel = channelState, messageListViewModel = messageListState, attachmentsPickerViewModel = attachmentState, onEmptyAction = {
                    onBackPressedDispatcher.onBackPressed()
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the first onCreate, so on first start initChat is
        // launched twice.
        chatViewModel.viewModelScope.launch(Dispatchers.IO) { chatViewModel.initChat(channelId) }
    }
}
