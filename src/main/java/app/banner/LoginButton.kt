/*
 * Draws a horizontal login banner on a light-blue-to-white gradient that stretches to the caller's
 * width. A remote icon sits on the left, a title fills the middle, and a primary Login button on
 * the right calls onClick. Every parameter has a default, so the banner can render with no
 * arguments.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import button.ButtonStyle
import app.session.IconButton
import coil.compose.AsyncImage
import theme.Typography2

@Composable
fun LoginButton(
    modifier: Modifier = Modifier,
    iconUrl: String = "", title: String = "",
    onClick: () -> Unit = {}
) {
    // The caller's modifier is applied before fillMaxWidth and the background, so any padding it
    // carries sits outside the gradient.
    Row(
            modifier = modifier
            .fillMaxWidth()
            .background(
            Brush.linearGradient(
                listOf(
                    Color(0xFF76CFFD),
                    Color(0xFFFFFFFF)
                )
            )
        )
    ) {
        Box(
                modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterVertically)
        ) {
            // The fixed 32 dp size reserves the icon's space whether or not the image loads, so
            // the title does not shift.
            AsyncImage(
                model = iconUrl,
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
        }
        // weight(1f) gives the title all the width that the icon and button leave over, and
        // maxLines cuts longer titles at two lines.
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(start = 8.dp)
                .weight(1f),
            maxLines = 2,
            style = Typography2.semiboldSmall
        )
        Box(
                modifier = Modifier
                .padding(start = 16.dp, end = 20.dp, top = 8.dp, bottom = 8.dp)
        ) {

            // The test tag btnLoginHome lets UI tests find this button.
            IconButton(
                onClick = onClick,
                style = ButtonStyle.Primary.Default,
                text = "Login",
                modifier = Modifier
                    .exposeTestTags(1)
                    .testTag("btnLoginHome")
            )


        }
    }
}
