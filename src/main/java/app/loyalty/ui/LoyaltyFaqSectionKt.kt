/*
 * Draws a screen with a top bar and a full-size WebView body that shows a fixed FAQ page. The top
 * bar has a tinted icon on each side of a centered title. The left icon passes taps to the
 * caller's onClick. The right icon sets the shared showFaq flag, and the WebView's update step
 * reads that flag, reloads the page and clears it again.
 */
package app.loyalty.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.fendavel.shop.R
import theme.ThemeAccess
import theme.Typography2

/**
 * Lint is silenced because the factory turns on JavaScript and the scaffold's content padding is
 * ignored below.
 */
@SuppressLint("SetJavaScriptEnabled", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LoyaltyFaqSection(modifier: Modifier = Modifier, onClick: () -> Unit = EmptyAction) {
    // Starts false; true means a reload is pending, and FaqWebViewUpdater sets it back to false
    // once it has reloaded.
    val showFaq = remember { mutableStateOf(false) }
    val url = "https://shop.example/members/faq"
    Scaffold(
        modifier = modifier,
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The delegate is keyed on onClick, so a new callback gets a new delegate; with
                // the default EmptyAction a tap does nothing.
                Image(
                    painter = painterResource(id = R.drawable.ic_loyalty_left),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.DarkGray),
                    modifier = Modifier.clickable(onClick = remember(onClick) { ClickDelegate(onClick) })
                )
                val title = stringResource(id = R.string.loyalty_title)
                ThemeAccess.typography
                Text(
                    text = title,
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = Typography2.boldBody1,
                    modifier = Modifier.weight(1f)
                )
                // A tap sets showFaq to true, which reruns the AndroidView update step and reloads
                // the page once.
                Image(
                    painter = painterResource(id = R.drawable.ic_loyalty_info),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.DarkGray),
                    modifier = Modifier.clickable(onClick = remember(showFaq) { ShowFaqAction(showFaq) })
                )
            }
        },
        content = { _ ->
            AndroidView(remember(url) { FaqWebViewFactory(url) }, update = remember(showFaq, url) { FaqWebViewUpdater(showFaq, url) })
        }
    )
}
