package com.fendavel.shop.feature.chat.view.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ChatCommentState
import chat.ui.ChatBackButtonContent
import chat.ui.ChatCommentItem
import chat.ui.ChatInputFieldContent
import theme.ThemeAccess

/**
 * The customer-service chat: the room's comments, newest at the bottom, and an input that sends a
 * text comment. A failed comment is sent again on its retry click.
 */
@Composable
internal fun ChatActivity.ChatScreenContent(scope: ThemeAccess) {
    val comments by chatViewModel.commentsState.observeAsState(ChatCommentState.None())
    var text by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Scrolls to the newest comment whenever the list grows.
    LaunchedEffect(comments.list.size) {
        if (comments.list.isNotEmpty()) listState.animateScrollToItem(comments.list.lastIndex)
    }
    Scaffold(
        topBar = { ChatBackButtonContent { onBackPressedDispatcher.onBackPressed() } },
        bottomBar = {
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
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            state = listState,
        ) {
            items(comments.list) { comment ->
                ChatCommentItem(chatComment = comment, onRetryClick = chatViewModel::sendComment)
            }
        }
    }
}
