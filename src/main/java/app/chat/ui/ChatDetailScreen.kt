/*
 * Builds the chat detail screen by theming Stream's chat components with adjusted colours, the app
 * font family and custom attachment handling, then laying out a top bar, composer bar and message
 * list in a Scaffold inside a full-size Box. A single remembered flag is shared between the camera
 * permission request and the attachments picker overlay. While the flag is true,
 * AnimatedAttachmentsPicker draws over the bottom of the Box, and picked files go to the same
 * composer view model the bottom bar uses.
 */
package app.chat.ui

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.attachment.ChatAttachmentPreviewHandler
import app.chat.attachment.CustomAttachmentFactory
import app.garlalia.ChatDetailState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import theme.AppFonts
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.messages.attachments.AttachmentsPicker
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel

/**
 * The composer view model is passed to the bottom bar, the message list and the picker, so they
 * all act on one composer instance.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ChatDetailScreen(
    chatDetailState: ChatDetailState,
    messageComposerViewModel: MessageComposerViewModel,
    messageListViewModel: MessageListViewModel,
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    modifier: Modifier = Modifier,
    onEmptyAction: () -> Unit = {},
) {
    val context = LocalContext.current
    // Remembered, so it survives recomposition; it is not rememberSaveable, so a configuration
    // change resets it to false and the picker overlay disappears.
    val showCameraPermissionState =
        remember { mutableStateOf(false) }

    // Default Stream colours with a few entries overridden
    val defaultColors = StreamColors.defaultColors()
    // The arguments are positional, so each must stay in the slot of its matching componentN. Only
    // entries 3, 16, 17, 22 and 23 are replaced. Adding or removing one argument would shift every
    // colour after it.
    val colors = StreamColors(
        defaultColors.component1(),
        defaultColors.component2(),
        Color.White,
        defaultColors.component4(),
        defaultColors.component5(),
        defaultColors.component6(),
        defaultColors.component7(),
        defaultColors.component8(),
        defaultColors.component9(),
        defaultColors.component10(),
        defaultColors.component11(),
        defaultColors.component12(),
        defaultColors.component13(),
        defaultColors.component14(),
        defaultColors.component15(),
        Color(0xFF1553B6),
        Color.White,
        defaultColors.component18(),
        defaultColors.component19(),
        defaultColors.component20(),
        defaultColors.component21(),
        Color.White,
        Color(0xFF212121),
        defaultColors.component24(),
        defaultColors.component25(),
        defaultColors.component26(),
        defaultColors.component27(),
    )

    // Everything inside this block, including the bars, the list and the picker, reads these
    // colours, fonts, factories and preview handlers from ChatTheme.
    ChatTheme(
        colors = colors,
        typography = StreamTypography.defaultTypography(AppFonts.fontFamily),
        attachmentFactories = listOf(
            AttachmentFactory(
                CustomAttachmentFactory.canHandle,
                CustomAttachmentFactory.previewContent,
                CustomAttachmentFactory.content,
            ),
            a50.e_2.a(a50.d_2.X),
        ),
        attachmentPreviewHandlers = listOf(ChatAttachmentPreviewHandler(context)),
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            // Keying remember on the flag object, which is itself remembered, builds the result
            // handler once instead of on every recomposition.
            val cameraPermissionState = rememberMultiplePermissionsState(
                listOf(
                    Manifest.permission.CAMERA
                ),
                remember(showCameraPermissionState) {
                    PermissionsResultHandler(
                        showCameraPermissionState
                    )
                },
            )
            Scaffold(
                modifier = Modifier.fillMaxWidth(),
                topBar = {
                    ChatDetailTopBar(chatDetailState, onEmptyAction, messageListViewModel)
                },
                bottomBar = {
                    ChatDetailBottomBar(messageComposerViewModel, attachmentsPickerViewModel, cameraPermissionState)
                },
                content = { paddingValues ->
                    ChatDetailMessageList(messageListViewModel, messageComposerViewModel, paddingValues)
                },
            )
            // When the flag is false the picker is not composed at all, whatever the picker view
            // model's visibility says.
            if (showCameraPermissionState.value) {
                AnimatedAttachmentsPicker(
                    scope = this,
                    picker = attachmentsPickerViewModel,
                    composer = messageComposerViewModel,
                )
            }
        }
    }
}

/**
 * Modifier.align exists only inside BoxScope, so the caller's scope is passed in and entered with
 * with(scope).
 */
@Composable
fun AnimatedAttachmentsPicker(
    scope: BoxScope,
    picker: AttachmentsPickerViewModel,
    composer: MessageComposerViewModel,
) {
    AnimatedVisibility(
        visible = picker.isShowingAttachments,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(delayMillis = 150)),
    ) {
        // The slide lambdas return the full height, so the 350 dp picker enters from 350 dp below
        // and leaves the same way. Its 150 ms exit delay matches the fade delay above.
        AttachmentsPicker(
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                .height(350.dp)
                .animateEnterExit(
                    enter = slideInVertically(animationSpec = tween()) { it },
                    exit = slideOutVertically(animationSpec = tween(delayMillis = 150)) { it },
                    label = "animateEnterExit"
                ),
            attachmentsPickerViewModel = picker,
            onAttachmentsSelected = { attachments ->
                picker.changeAttachmentPickerVisibility(false)
                composer.addSelectedAttachments(attachments)
            },
            onDismiss = {
                picker.changeAttachmentPickerVisibility(false)
                picker.dismissAttachments()
            },
        )
    }
}
