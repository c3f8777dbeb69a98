/*
 * Stand-in for the theme of the GetStream chat Compose UI v5 (io.getstream:stream-chat-android-compose),
 * which the registry does not serve: the chat's colours, type and attachment renderers, handed to the
 * chat's composables through composition locals.
 */
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.attachments.preview.handler.AttachmentPreviewHandler

/**
 * Hands the chat's colours, three text styles, attachment renderers and preview handlers to
 * composables through composition locals; the library's typography has many more styles, and none
 * is named title.
 */
data class StreamColors(
    val textHighEmphasis: Color,
    val textLowEmphasis: Color,
    val disabled: Color,
    val borders: Color,
    val inputBackground: Color,
    val appBackground: Color,
    val barsBackground: Color,
    val linkBackground: Color,
    val overlay: Color,
    val overlayDark: Color,
    val primaryAccent: Color,
    val errorAccent: Color,
    val infoAccent: Color,
    val highlight: Color,
    val ownMessagesBackground: Color,
    val otherMessagesBackground: Color,
    val deletedMessagesBackground: Color,
    val threadSeparatorGradientStart: Color,
    val threadSeparatorGradientEnd: Color,
    val ownMessageText: Color,
    val otherMessageText: Color,
    val imageBackgroundMessageList: Color,
    val imageBackgroundMediaGalleryPicker: Color,
    val videoBackgroundMessageList: Color,
    val videoBackgroundMediaGalleryPicker: Color,
    val showMoreOverlay: Color,
    val showMoreCountText: Color,
) {
    companion object {
        fun defaultColors(): StreamColors = StreamColors(
            Color(0xFF000000), Color(0xFF7A7A7A), Color(0xFFB4B4B4), Color(0xFFDBDBDB), Color(0xFFE9EAED),
            Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFE9F2FF), Color(0x80000000), Color(0x33000000),
            Color(0xFF005FFF), Color(0xFFFF3742), Color(0xFF20E070), Color(0xFFFBF4DD), Color(0xFFE9EAED),
            Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFFF7F7F7), Color(0xFFE9EAED), Color(0xFF000000),
            Color(0xFF000000), Color(0xFFF2F2F2), Color(0xFFE9EAED), Color(0xFF000000), Color(0xFF000000),
            Color(0x80000000), Color(0xFFFFFFFF),
        )
    }
}

data class StreamTypography(val title: TextStyle, val body: TextStyle, val footnote: TextStyle) {
    companion object {
        fun defaultTypography(fontFamily: FontFamily? = null): StreamTypography = StreamTypography(
            title = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold),
            body = TextStyle(fontFamily = fontFamily, fontSize = 14.sp),
            footnote = TextStyle(fontFamily = fontFamily, fontSize = 12.sp),
        )
    }
}

private val LocalColors = staticCompositionLocalOf { StreamColors.defaultColors() }
private val LocalTypography = staticCompositionLocalOf { StreamTypography.defaultTypography() }
private val LocalAttachmentFactories = staticCompositionLocalOf { emptyList<AttachmentFactory>() }
private val LocalAttachmentPreviewHandlers = staticCompositionLocalOf { emptyList<AttachmentPreviewHandler>() }

/**
 * Uses the light colours whatever the system mode, and no attachment factories or preview
 * handlers, unless they are passed in; the library's ChatTheme switches to dark colours in dark
 * mode and installs its default factories and handlers.
 */
@Composable
fun ChatTheme(
    colors: StreamColors = StreamColors.defaultColors(),
    typography: StreamTypography = StreamTypography.defaultTypography(),
    attachmentFactories: List<AttachmentFactory> = emptyList(),
    attachmentPreviewHandlers: List<AttachmentPreviewHandler> = emptyList(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalAttachmentFactories provides attachmentFactories,
        LocalAttachmentPreviewHandlers provides attachmentPreviewHandlers,
        content = content,
    )
}

object ChatTheme {
    val colors: StreamColors @Composable get() = LocalColors.current
    val typography: StreamTypography @Composable get() = LocalTypography.current
    val attachmentFactories: List<AttachmentFactory> @Composable get() = LocalAttachmentFactories.current
    val attachmentPreviewHandlers: List<AttachmentPreviewHandler> @Composable get() = LocalAttachmentPreviewHandlers.current
}
