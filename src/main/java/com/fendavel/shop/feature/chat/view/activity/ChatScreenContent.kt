package com.fendavel.shop.feature.chat.view.activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.chat.ChatCommentState
import app.chat.CsatUiState
import app.chat.PlaceholderState
import app.chat.submitCsatRequest
import chat.ui.CsatContent
import chat.ui.CsatSubmitEffect
import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel
import com.fendavel.shop.data.chat.model.hasContent
import kotlinx.coroutines.launch
import chat.navigation.ChatIntentFactory
import chat.ui.AttachmentSource
import chat.ui.AttachmentUriHandler
import chat.ui.ChatAction
import chat.ui.ChatBackButtonContent
import chat.ui.CommentClickHandler
import com.fendavel.shop.R
import chat.ui.ChatCommentItem
import chat.ui.ChatInputFieldContent
import theme.ThemeAccess

/**
 * The customer-service chat: the room's comments, newest at the bottom, and an input that sends a
 * text comment. A failed comment is sent again on its retry click. The attach button picks a
 * picture from the gallery for the caption screen (ChatAttachmentActivity), which hands it back to
 * be sent; a picture in the room opens full screen. When the help desk ends the chat and sends its
 * survey, the rating sheet covers the room until it is sent or closed.
 */
@Composable
internal fun ChatActivity.ChatScreenContent(scope: ThemeAccess) {
    val comments by chatViewModel.commentsState.observeAsState(ChatCommentState.None())
    var text by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val attachmentSource = remember { mutableStateOf(AttachmentSource.NONE) }
    val gallery = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember { AttachmentUriHandler(attachmentSource, this::onChatAction) },
    )
    val csat by chatViewModel.csatStateLiveData.observeAsState(CsatUiState.Idle)
    val csatPayload by chatViewModel.csatPayloadLiveData.observeAsState(ChatCsatPayloadDataModel())
    val uploadState by chatViewModel.uploadStateLiveData.observeAsState(PlaceholderState.Loading)
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    LaunchedEffect(uploadState) {
        CsatSubmitEffect(uploadState, scaffoldState.snackbarHostState, context, scaffoldState.snackbarHostState)(this)
    }
    // Scrolls to the newest comment whenever the list grows.
    LaunchedEffect(comments.list.size) {
        if (comments.list.isNotEmpty()) listState.animateScrollToItem(comments.list.lastIndex)
    }
    Box {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { ChatBackButtonContent { onBackPressedDispatcher.onBackPressed() } },
            bottomBar = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = {
                        attachmentSource.value = AttachmentSource.GALLERY
                        gallery.launch("image/*")
                    }) {
                        Icon(Icons.Filled.AttachFile, contentDescription = stringResource(R.string.action_attach))
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        ChatInputFieldContent(
                            text = text,
                            onTextChange = {
                                text = it
                                chatViewModel.onMessageChanged(it)
                            },
                            onSend = {
                                // A blank input sends nothing; a sent message clears the field.
                                if (text.isNotBlank()) {
                                    chatViewModel.sendMessage(text)
                                    text = ""
                                    chatViewModel.onMessageChanged("")
                                }
                            },
                        )()
                    }
                }
            },
        ) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                state = listState,
            ) {
                items(comments.list) { comment ->
                    ChatCommentItem(
                        chatComment = comment,
                        onImageClick = remember { CommentClickHandler(this@ChatScreenContent::onChatAction) },
                        onRetryClick = chatViewModel::sendComment,
                    )
                }
            }
        }
        // The survey arrives with the help desk's closing comment; a room rated already has none to show.
        if ((csat as? CsatUiState.Shown)?.showCsat == true && csatPayload.csat.hasContent()) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.BottomCenter) {
                CsatContent(
                    model = csatPayload,
                    messageId = chatViewModel.roomId,
                    onClose = { chatViewModel.csatState.value = CsatUiState.Dismissed },
                    onFeedbackChange = { param ->
                        lifecycleScope.launch {
                            chatViewModel.submitCsatRequest(
                                param.chatId, param.messageId, "", param.rating.rating, param.feedbacks, param.review,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * An attached picture goes to the caption screen, whose result sends it (imagePickerLauncher); a
 * tapped picture of the room opens full screen. A product card's thumbnail opens nothing.
 */
internal fun ChatActivity.onChatAction(action: ChatAction) {
    when (action) {
        is ChatAction.OnImageAttached ->
            imagePickerLauncher.launch(ChatIntentFactory().createAttachmentIntent(this, action.uri.toString()))
        is ChatAction.OnAttachmentClick -> if (action.comment.isImage) {
            startActivity(ChatIntentFactory().createImagePreviewIntent(this, action.comment.attachmentUrl))
        }
        else -> Unit
    }
}
