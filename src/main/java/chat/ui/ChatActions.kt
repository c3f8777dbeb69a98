/*
 * Holds three reusable composable lambdas with a RowScope receiver, which matches the content slot
 * of a Material Button or any Row. Two are button labels in white text, and the third is a
 * full-size background for swiping a chat away. They are stored as properties rather than
 * functions, so callers pass the same lambda instance around. Strings, colors and typography are
 * read only when a lambda is composed, so they follow the locale and theme in effect at that
 * point.
 */
package chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendavel.shop.R
import theme.LocalThemeTypography
import theme.ThemeColors

/**
 * Shared composable contents for the chat action buttons and the swipe-to-dismiss background.
 */
internal object ChatActions {
    /**
     * "Start new chat" button content.
     */
    val startNewChatButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.text_start_new_chat), modifier = Modifier.padding(8.dp), color = colorResource(id = R.color.white), style = TextStyle(fontSize = 16.sp, fontWeight = n2.b0_2.c1))
    }

    /**
     * "Refresh" button content.
     */
    val refreshButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.text_refresh), modifier = Modifier.padding(horizontal = 16.dp), color = colorResource(id = R.color.white), style = LocalThemeTypography.current.buttonText)
    }

    /**
     * Swipe-to-dismiss background with a trash icon and the "delete chat history" label.
     */
    val deleteChatHistoryButton: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.deleteBackground)
                .padding(horizontal = 20.dp),
            contentAlignment = g1.a_2.a_3.f,
        ) {
            // The trash icon sits above its label in one column, so both keep their relative
            // layout and move together wherever the box aligns its content.
            Column(horizontalAlignment = g1.a_2.a_3.n) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and rely on the text label below.
                Image(painter = painterResource(id = R.drawable.ic_trash), contentDescription = null, modifier = Modifier.width(24.dp).height(24.dp))
                // The label reuses the theme's labelText style and replaces only its font weight
                // through copy, so its size and other settings still come from the theme.
                Text(text = stringResource(id = R.string.text_delete_chat_history), color = ThemeColors.deleteContent, style = LocalThemeTypography.current.labelText.copy(fontWeight = n2.b0_2.e1))
            }
        }
    }
}
