/*
 * Builds a Compose chat screen: a modal bottom sheet for a satisfaction rating wraps a Scaffold,
 * and the Scaffold holds the navigation bar, the input bar, the snackbar hosts and the message
 * list. A full-screen loading overlay can be drawn above it. ChatScreen keeps only UI state, such
 * as sheet type, input focus, snackbar data and sheet state, in remembered holders. It sends user
 * actions upward as ChatEvent values through a single onEvent callback. ChatMessageList draws each
 * comment through ChatCommentItem and can add a footer row with an image and two text lines.
 * ChatErrorMessage draws a tappable error banner that calls onRetry.
 */
package chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import chatstate.ChatAgentStatus
import chatstate.ChatLoadState
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import components.FullScreenLoading
import util.orZero
import theme.AppFonts
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTheme
import theme.AppTypeScale

/**
 * Every input arrives as a parameter with a default, so the screen can be called with no
 * arguments. The opt-ins cover the experimental material bottom-sheet API and the compose UI
 * keyboard controller used below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ChatScreen(
    modifier: Modifier = Modifier,
    title: String = "",
    isLoading: Boolean = false,
    showFooter: Boolean = false,
    showLoadingOverlay: Boolean = false,
    chatHistory: ChatHistoryModel = ChatHistoryModel(),
    comments: ImmutableList<ChatCommentModel> = persistentListOf(),
    isLoadingMore: Boolean = false,
    isInputEnabled: Boolean = false,
    listState: LazyListState = LazyListState(),
    currentUser: ChatCsatPayloadDataModel = ChatCsatPayloadDataModel(),
    loadState: ChatLoadState = ChatLoadState.Initial,
    isAgentOnline: Boolean = false,
    agentStatus: ChatAgentStatus = ChatAgentStatus.Default,
    onEvent: (ChatEvent) -> Unit = {}
) {
    // Plain remember keeps these holders across recompositions but not across a configuration
    // change, so the sheet type, focus flag and snackbar data reset after a rotation.
    val sheetType = remember { mutableStateOf(ChatBottomSheetType.NONE) }
    val isInputFocused = remember { mutableStateOf(false) }
    // The same MutableState object is handed to ChatSnackbarHost, so that host and this screen
    // share one snackbar data value.
    val snackbarData = remember { mutableStateOf(ChatSnackbarData()) }
    // The sheet starts hidden, and skipHalfExpanded makes it move straight between hidden and
    // fully expanded with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // sheetState.hide() is a suspend function, so the sheet callbacks launch it in this scope. The
    // scope is cancelled when ChatScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Message and error snackbars get separate host states, so each has its own queue and one does
    // not wait behind the other.
    val messageSnackbarHostState = remember { SnackbarHostState() }
    val errorSnackbarHostState = remember { SnackbarHostState() }
    // This can be null when no keyboard controller is available, which is why the callbacks call
    // hide() with ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The rating is the last "/"-separated part of the history's value
    val csatRating by remember(chatHistory) {
        derivedStateOf {
            (chatHistory.c().split("/").lastOrNull() ?: "").toIntOrNull().orZero()
        }
    }

    // imePadding lifts the whole layout above the soft keyboard. Zero elevation and a transparent
    // sheet background mean the sheet container adds no shadow or fill of its own. In both
    // callbacks the keyboard is hidden before the sheet. onSubmit sends SubmitCsat synchronously
    // before launching the hide, so the event goes out even if the hide is cancelled.
    ModalBottomSheetLayout(
        sheetContent = {
            ChatCsatBottomSheet(
                rating = csatRating,
                csatPayload = currentUser,
                onDismiss = {
                    keyboardController?.hide()
                    coroutineScope.launch { sheetState.hide() }
                },
                onSubmit = { csat ->
                    keyboardController?.hide()
                    onEvent(ChatEvent.SubmitCsat(csat))
                    coroutineScope.launch { sheetState.hide() }
                },
                chatId = chatHistory.j()
            )
        },
        modifier = Modifier.imePadding(),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent
    ) {
        // The Scaffold lays out the bars and the snackbar host. Its paddingValues are applied to
        // the Box so the list is not drawn under the top or bottom bar.
        Scaffold(
            modifier = modifier,
            topBar = {
                ChatNavigationBar(
                    title = title,
                    onBack = { onEvent(ChatEvent.Back) }
                )
            },
            bottomBar = {
                ChatInputBar(
                    message = title,
                    enabled = isInputEnabled,
                    isFocused = isInputFocused,
                    onEvent = onEvent
                )
            },
            snackbarHost = {
                ChatSnackbarHost(
                    messageSnackbarHostState = messageSnackbarHostState,
                    errorSnackbarHostState = errorSnackbarHostState,
                    snackbarData = snackbarData,
                    onEvent = onEvent
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The list gets no onLoadMore, click or close callbacks here, so its defaults
                // apply and those actions do nothing at this level.
                ChatMessageList(
                    listState = listState,
                    chatHistory = chatHistory,
                    isEnded = isLoadingMore,
                    agentStatus = agentStatus,
                    comments = comments,
                    showAgentInfo = showFooter
                )
            }
        }
        // This is emitted after the Scaffold inside the same layout content, so when the flag is
        // true the loading overlay is drawn on top of the whole screen.
        if (showLoadingOverlay) {
            FullScreenLoading()
        }
    }
}

/**
 * The title has weight 1f, so it fills the space between the two icon buttons and pushes the menu
 * button to the end. Tapping the title hands the title string back to onTitleClick.
 */
@Composable
fun ChatNavigationBar(
    title: String = "",
    onTitleClick: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onMenuClick: () -> Unit = {}
) {
    Surface(elevation = 8.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .clickable { onTitleClick(title) }
            )
            IconButton(onClick = onMenuClick) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}

/**
 * A bar with only a back button, on the same 8dp elevated surface as ChatNavigationBar.
 */
@Composable
fun ChatBackNavigationBar(
    onBack: () -> Unit = {}
) {
    Surface(elevation = 8.dp) {
        IconButton(onClick = onBack) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}

/**
 * The comment click callbacks and onLoadMore pass straight through to each ChatCommentItem.
 * onCloseAgentInfo receives the whole history object, not a single field.
 */
@Composable
fun ChatMessageList(
    onLoadMore: () -> Unit = {},
    listState: LazyListState = LazyListState(),
    chatHistory: ChatHistoryModel = ChatHistoryModel(),
    isEnded: Boolean = false,
    agentStatus: ChatAgentStatus = ChatAgentStatus.Default,
    comments: ImmutableList<ChatCommentModel> = persistentListOf(),
    onCommentClick: (ChatCommentModel) -> Unit = {},
    onCommentLongClick: (ChatCommentModel) -> Unit = {},
    showAgentInfo: Boolean = false,
    onCloseAgentInfo: (ChatHistoryModel) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Inside the Column, weight(1f) gives the list all the height the footer row does not use,
        // so the footer stays pinned below it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f),
            state = listState
        ) {
            items(comments) { comment ->
                ChatCommentItem(
                    comment = comment,
                    chatHistory = chatHistory,
                    agentStatus = agentStatus,
                    isEnded = isEnded,
                    onClick = onCommentClick,
                    onLongClick = onCommentLongClick,
                    onLoadMore = onLoadMore
                )
            }
        }
        // The footer appears only when the caller asks for it, n() is false and c() is non-empty.
        // Otherwise nothing is drawn under the list.
        if (showAgentInfo && !chatHistory.n() && chatHistory.c().isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(AppColors.backgroundGrey)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // In IDE preview or inspection mode a bundled drawable is drawn, so no network
                // image load is attempted. Outside that mode, an empty h() draws no image at all
                // and the text column starts at the row's left edge.
                if (LocalInspectionMode.current) {
                    Image(
                        painter = painterResource(R.drawable.ic_astro_thinking),
                        contentDescription = null,
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                    )
                } else if (chatHistory.h().isNotEmpty()) {
                    // SubcomposeAsyncImage shows a progress spinner while loading.
                    // ContentScale.Crop fills the 40dp square without distorting the image.
                    SubcomposeAsyncImage(
                        model = chatHistory.h(),
                        contentDescription = null,
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp),
                        loading = { CircularProgressIndicator() },
                        contentScale = ContentScale.Crop
                    )
                }
                // Weight 1f lets the two text lines take the remaining width, which keeps the
                // close button at the far end.
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = chatHistory.c(),
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = AppColors.textPrimary,
                        style = AppTheme.typography.titleSmall
                    )
                    Text(
                        text = chatHistory.l(),
                        color = AppColors.textPrimary,
                        style = AppTheme.typography.bodySmall
                    )
                }
                // The button only reports the history to the caller. The row stays visible until
                // the caller changes showAgentInfo or the history.
                IconButton(
                    onClick = { onCloseAgentInfo(chatHistory) },
                    modifier = Modifier.size(16.dp)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The whole banner is clickable, so a tap anywhere on it calls onRetry, not only on the
 * highlighted phrase.
 */
@Composable
fun ChatErrorMessage(onRetry: () -> Unit = {}) {
    // IntrinsicSize.Max sets the row height to its tallest child, the text. This gives the
    // stripe's fillMaxHeight a bounded height to match. Clipping comes before background, so the
    // fill takes the rounded corners.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.errorBackground)
            .clickable { onRetry() }
    ) {
        // Accent stripe on the left edge of the message
        Spacer(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                .background(AppColors.errorAccent)
        )
        // One span style is shared by all three spans. The middle span copies it with only the
        // colour changed to primary, which highlights the tappable phrase.
        val textStyle = SpanStyle(
            color = AppColors.errorText,
            fontSize = AppTypeScale.fontSizeSmall,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.family,
            letterSpacing = AppTypeScale.letterSpacingSmall
        )
        // All three strings are read during composition, and the annotated string is built from
        // the resulting values.
        val chatFailed = stringResource(R.string.text_chat_failed)
        val pressHereToRefresh = stringResource(R.string.text_press_here_to_refresh)
        val thisChat = stringResource(R.string.text_this_chat)
        Text(
            text = buildAnnotatedString {
                withStyle(textStyle) {
                    // The trailing newline puts the failure text on its own line. The highlighted
                    // phrase and this-chat text form the second line, joined by the space added
                    // before thisChat.
                    append(chatFailed + "\n")
                }
                withStyle(textStyle.copy(color = AppColors.primary)) {
                    append(pressHereToRefresh)
                }
                withStyle(textStyle) {
                    append(" " + thisChat)
                }
            },
            modifier = Modifier.padding(8.dp),
            style = TextStyle(lineHeight = AppTypeScale.lineHeightSmall)
        )
    }
}
