/*
 * Lays out a centered column with an image, a bold title, a subtitle and, when asked, a
 * fixed-width primary button that runs the given action. Colors come from ThemeAccess and text
 * styles from Typography2.
 */
package alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import button.ButtonStyle
import app.session.IconButton
import theme.ThemeAccess
import theme.Typography2

object TitleSubtitleSection {
    /**
     * The default modifier adds 16 dp horizontal padding, and passing a custom modifier replaces
     * it. fillMaxSize is appended in either case. showButton is nullable.
     */
    @Composable
    fun TitleSubtitle(
        iconId: Int,
        title: String,
        subTitle: String,
        modifier: Modifier = Modifier.padding(horizontal = 16.dp),
        showButton: Boolean? = false,
        buttonText: String? = null,
        action: () -> Unit = {}
    ) {
        Column(
            modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image has no content description, so accessibility services skip it.
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            // Fixed gaps: 24 dp between the image and the title, and 4 dp between the title and
            // the subtitle.
            Spacer(modifier = Modifier.height(24.dp))


            Text(
                text = title,
                color = ThemeAccess.colors.title,
                textAlign = TextAlign.Center,
                style = Typography2.boldBody1,

                )
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = subTitle,
                color = ThemeAccess.colors.subtitle,
                textAlign = TextAlign.Center,
                style = Typography2.semiboldLabel

            )
            // Comparing with true means only an explicit true shows the button. Both false and
            // null hide it.
            if (showButton == true)
                Box(
                    modifier = Modifier.padding(
                        top = 16.dp,
                        bottom = 32.dp
                    )
                ) {
                    // remember keyed on action keeps the same click lambda across recompositions
                    // until a different action is passed. A null buttonText shows an empty label.
                    IconButton(
                        onClick = remember(action) { { action() } },
                        style = ButtonStyle.Primary.Default,
                        modifier = Modifier.width(240.dp),
                        text = buttonText.orEmpty()
                    )
                }
        }

    }

}
