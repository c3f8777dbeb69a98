/*
 * Draws the top bar's trailing action. When showBackIcon is true it shows a back arrow; otherwise
 * it shows the title as clickable text, styled by TopBarStyle and the app theme.
 */
package app.webview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.ApplyStyle
import theme.AppColors
import theme.AppTypography
import app.theme.TopBarStyle

@ExperimentalMaterialApi
@Composable
fun WebViewTopAppBarContent(
    showBackIcon: Boolean,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    title: String
) {
    if (showBackIcon) {
        // size fixes the button at 50dp and padding takes 8dp from its end. wrapContentWidth then
        // places the icon at the end of the remaining 42dp.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .size(50.dp)
                .padding(end = 8.dp)
                .wrapContentWidth(Alignment.End),
        ) {
            Icon(Icons.Default.ArrowBack, "icon")
        }
    } else {
        ApplyStyle(TopBarStyle)
        // Remembered per onMenuClick, so the same forwarder instance reaches clickable on every
        // recomposition until the callback changes.
        val onTitleClick = remember(onMenuClick) { ClickForwarder(onMenuClick) }
        Text(
            text = title,
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable(onClick = onTitleClick),
            color = AppColors.topBarAction,
            style = AppTypography.topBarAction,
        )
    }
}
