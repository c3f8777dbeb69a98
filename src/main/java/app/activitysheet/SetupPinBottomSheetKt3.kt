/*
 * Draws a flat top bar for a bottom sheet, with a close button as the navigation icon and the
 * title beside it. The defaults give a black background, zero elevation and an empty title, so
 * only onClosePressed must be supplied.
 */
package app.activitysheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppSpacing
import theme.AppTypography

@Composable
fun BottomSheetTopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Black,
    elevation: Dp = 0.dp,
    onClosePressed: () -> Unit
) {
    TopAppBar(
        title = {
            // Pulls the title closer to the navigation icon
            Row(
                modifier = Modifier.offset(x = (-16).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // After the -16dp offset pulls the row left, this small spacer sets the final gap
                // between the close button and the title.
                Spacer(modifier = Modifier.width(AppSpacing.small))
                Text(
                    text = title,
                    style = AppTypography.title
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onClosePressed,
                modifier = Modifier.size(48.dp)
            ) {
                // The icon sits in a 48dp IconButton whose click goes straight to onClosePressed;
                // hiding the sheet is left to the caller.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}
